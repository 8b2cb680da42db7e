/*
 * Fills the three TextView fields of the pricing-type dialog from a view tree and clears them
 * again on unbind. Each lookup is required, so a layout that lacks one of the ids makes binding
 * throw instead of leaving a field null.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class CreateBuHuoDanJiJiaLeiXingDialog_ViewBinding implements Unbinder {
  private CreateBuHuoDanJiJiaLeiXingDialog target;

  @UiThread
  public CreateBuHuoDanJiJiaLeiXingDialog_ViewBinding(CreateBuHuoDanJiJiaLeiXingDialog target) {
    // The one-argument form searches the whole window through its decor view, so the dialog's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBuHuoDanJiJiaLeiXingDialog_ViewBinding(CreateBuHuoDanJiJiaLeiXingDialog target,
      View source) {
    this.target = target;

    target.tvWeiShui = Utils.findRequiredViewAsType(source, R.id.tv_wei_shui, "field 'tvWeiShui'", TextView.class);
    target.tvHanShui = Utils.findRequiredViewAsType(source, R.id.tv_han_shui, "field 'tvHanShui'", TextView.class);
    target.tvXiaoJi = Utils.findRequiredViewAsType(source, R.id.tv_xiao_ji, "field 'tvXiaoJi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBuHuoDanJiJiaLeiXingDialog target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw, so releasing twice is
    // reported as an error and not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeiShui = null;
    target.tvHanShui = null;
    target.tvXiaoJi = null;
  }
}
