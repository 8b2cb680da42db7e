/*
 * Fills the ten view fields of a CardListAdapter.ViewHolder from a coupon card row, looking each
 * one up by id as a required view of the given type. A missing or mismatched view therefore fails
 * at construction. unbind drops the target, clears all ten fields, and throws on a second call.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvKeDieJia = Utils.findRequiredViewAsType(source, R.id.tv_ke_die_jia, "field 'tvKeDieJia'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    // tv_name, tv_yuan and tv_yang keep their underscore names here, matching the holder fields
    // and the error text.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    // tv_yang is the view the adapter shows for rule type 1 and hides for rule type 4, while
    // tv_yuan carries the unit text after the amount.
    target.tv_yang = Utils.findRequiredViewAsType(source, R.id.tv_yang, "field 'tv_yang'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    // Throws if unbind already ran, because the first call set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
    target.tvKeDieJia = null;
    target.tvTime = null;
    target.tvPay = null;
    target.tvMoney = null;
    target.tvMan = null;
    target.tv_name = null;
    target.tv_yuan = null;
    target.tv_yang = null;
    target.llOut = null;
  }
}
