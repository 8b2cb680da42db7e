/*
 * Binds the six @BindView fields of SelectAreaActivity by looking each id up in a root view, and
 * nulls them again on unbind.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    // Uses the window's decor view as the root, so the lookups only succeed after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the message names
    // the field.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvProvine = Utils.findRequiredViewAsType(source, R.id.rv_provine, "field 'rvProvine'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvDis = Utils.findRequiredViewAsType(source, R.id.rv_dis, "field 'rvDis'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.rvProvine = null;
    target.rvCity = null;
    target.rvDis = null;
  }
}
