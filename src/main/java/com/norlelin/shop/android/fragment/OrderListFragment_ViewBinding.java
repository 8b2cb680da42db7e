/*
 * Binds the order list's RecyclerView, refresh layout and empty-state text to OrderListFragment's
 * fields, and clears them in unbind(). The constructor throws if an id is missing from the source
 * view or names a different view type.
 */
package com.norlelin.shop.android.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); its being null is how a second unbind() is
   * detected.
   */
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.swOrder = Utils.findRequiredViewAsType(source, R.id.sw_order, "field 'swOrder'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.swOrder = null;
    target.tvEmpty = null;
  }
}
