/*
 * Links each view field of PaySuccessActivity to its view in the layout, and clears those fields
 * again. The one-argument constructor searches the activity's window decor view; the other
 * searches a view it is given. unbind works only once; a second call throws IllegalStateException.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's root view, which contains the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has the
    // wrong type.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvSeeOrder = Utils.findRequiredViewAsType(source, R.id.tv_see_order, "field 'tvSeeOrder'", TextView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeat unbind call hits the null check above.
    this.target = null;

    // Nulling the fields lets the activity release its views after binding ends.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.tvOrderNum = null;
    target.tvPayWay = null;
    target.tvSeeOrder = null;
    target.tvBackHome = null;
  }
}
