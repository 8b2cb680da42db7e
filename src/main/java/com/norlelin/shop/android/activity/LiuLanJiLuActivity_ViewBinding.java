/*
 * Pairs each of five layout ids with a field of LiuLanJiLuActivity, checking each view's type as
 * it binds. Unbind undoes exactly those five assignments and works once per instance.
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

/**
 * Binds the browsing-history screen's views into LiuLanJiLuActivity's fields, and clears those fields again
 * on unbind.
 */
public class LiuLanJiLuActivity_ViewBinding implements Unbinder {
  private LiuLanJiLuActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must be set first.
   */
  public LiuLanJiLuActivity_ViewBinding(LiuLanJiLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the quoted field name.
   */
  public LiuLanJiLuActivity_ViewBinding(LiuLanJiLuActivity target, View source) {
    this.target = target;

    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiuLanJiLuActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTop = null;
    target.llBack = null;
    target.tvEmpty = null;
    target.rvList = null;
    target.swRefresh = null;
  }
}
