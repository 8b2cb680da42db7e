/*
 * Connects an order-row holder to the views of its row layout. The constructor finds each required
 * child by id and assigns it to the matching holder field, and unbind sets those fields back to
 * null. The binding keeps its own reference to the target, so unbind works once after construction
 * and a second call throws instead of clearing anything.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.view.NoScrollRecyclerView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed. A row layout that lacks one of these ids, or holds a view
    // of another class under it, fails here with a message naming the quoted field.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", NoScrollRecyclerView.class);
    target.tvGoodsTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_num, "field 'tvGoodsTypeNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvQueRen = Utils.findRequiredViewAsType(source, R.id.tv_que_ren, "field 'tvQueRen'", TextView.class);
    target.tvQuXiao = Utils.findRequiredViewAsType(source, R.id.tv_qu_xiao, "field 'tvQuXiao'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind reach the check above.
    this.target = null;

    target.tvOrderNum = null;
    target.tvStatus = null;
    target.rvPic = null;
    target.tvGoodsTypeNum = null;
    target.tvTotalMoney = null;
    target.tvQueRen = null;
    target.tvQuXiao = null;
    target.tvPay = null;
    target.llOut = null;
  }
}
