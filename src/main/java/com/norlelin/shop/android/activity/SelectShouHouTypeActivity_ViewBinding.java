/*
 * Binds the eight @BindView fields of SelectShouHouTypeActivity from a root view and clears them
 * on unbind, so the activity holds no view references afterwards.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectShouHouTypeActivity_ViewBinding implements Unbinder {
  private SelectShouHouTypeActivity target;

  @UiThread
  public SelectShouHouTypeActivity_ViewBinding(SelectShouHouTypeActivity target) {
    // Uses the window's decor view as the root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShouHouTypeActivity_ViewBinding(SelectShouHouTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view's type differs, and the
    // error message names the field.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The layout must hold a SmartRefreshLayout at sw_refresh, or this required lookup fails.
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SmartRefreshLayout.class);
    target.tvKeFu = Utils.findRequiredViewAsType(source, R.id.tv_ke_fu, "field 'tvKeFu'", TextView.class);
    target.tvShuoMing = Utils.findRequiredViewAsType(source, R.id.tv_shuo_ming, "field 'tvShuoMing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShouHouTypeActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same set.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.rvList = null;
    target.tvEmpty = null;
    target.swRefresh = null;
    target.tvKeFu = null;
    target.tvShuoMing = null;
  }
}
