/*
 * Links each view field of PayOnLineActivity to its view in the layout, and clears those fields
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches a view it is given. unbind works only once: it drops the target first, so a second
 * call throws IllegalStateException.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class PayOnLineActivity_ViewBinding implements Unbinder {
  private PayOnLineActivity target;

  public PayOnLineActivity_ViewBinding(PayOnLineActivity target) {
    // The decor view is the root of the window, so it contains the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayOnLineActivity_ViewBinding(PayOnLineActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not of
    // the given type.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rvPayMethod = Utils.findRequiredViewAsType(source, R.id.rv_pay_method, "field 'rvPayMethod'", RecyclerView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    // Nulling the fields releases the views from the activity once binding is over.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.tvOrderNum = null;
    target.tvMoney = null;
    target.tvGoodsNum = null;
    target.rvPayMethod = null;
    target.tvPay = null;
  }
}
