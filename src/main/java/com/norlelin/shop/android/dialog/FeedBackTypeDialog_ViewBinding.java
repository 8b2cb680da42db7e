/*
 * Fills the four TextView fields of the feedback-type dialog from a view tree and clears them on
 * unbind. Each lookup is required, so a layout that lacks any of the four ids makes binding throw
 * instead of leaving a field null.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class FeedBackTypeDialog_ViewBinding implements Unbinder {
  private FeedBackTypeDialog target;

  @UiThread
  public FeedBackTypeDialog_ViewBinding(FeedBackTypeDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set when this
    // form is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackTypeDialog_ViewBinding(FeedBackTypeDialog target, View source) {
    this.target = target;

    target.tvGongNeng = Utils.findRequiredViewAsType(source, R.id.tv_gong_neng, "field 'tvGongNeng'", TextView.class);
    target.tvShangPin = Utils.findRequiredViewAsType(source, R.id.tv_shang_pin, "field 'tvShangPin'", TextView.class);
    target.tvTiYan = Utils.findRequiredViewAsType(source, R.id.tv_ti_yan, "field 'tvTiYan'", TextView.class);
    target.tvQiTa = Utils.findRequiredViewAsType(source, R.id.tv_qi_ta, "field 'tvQiTa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackTypeDialog target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind finds null and
    // throws, so releasing twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGongNeng = null;
    target.tvShangPin = null;
    target.tvTiYan = null;
    target.tvQiTa = null;
  }
}
