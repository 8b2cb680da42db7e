/*
 * Binds the six views of the points-history screen, the title bar, list, empty label and refresh
 * layout, into MyScorActivity's fields by id and clears them again on unbind. A missing or wrongly
 * typed view fails the binding with an exception that names the field.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyScorActivity_ViewBinding implements Unbinder {
  private MyScorActivity target;

  public MyScorActivity_ViewBinding(MyScorActivity target) {
    // Takes the decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyScorActivity_ViewBinding(MyScorActivity target, View source) {
    this.target = target;

    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.swMessage = Utils.findRequiredViewAsType(source, R.id.sw_message, "field 'swMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyScorActivity target = this.target;
    // A second unbind finds the reference already gone and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind call hits the guard above.
    this.target = null;

    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.rvGoods = null;
    target.tvEmpty = null;
    target.swMessage = null;
  }
}
