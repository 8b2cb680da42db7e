/*
 * Fills each bound view field of AskPriceActivity by looking up its id in a root view, failing
 * with an exception when a view is missing or has another type. unbind nulls the same nine fields
 * and may run only once.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class AskPriceActivity_ViewBinding implements Unbinder {
  private AskPriceActivity target;

  public AskPriceActivity_ViewBinding(AskPriceActivity target) {
    // The decor view is only a valid root after setContentView, which is why onCreate binds right
    // after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AskPriceActivity_ViewBinding(AskPriceActivity target, View source) {
    this.target = target;

    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWord = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'etWord'", EditText.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.rvKeFu = Utils.findRequiredViewAsType(source, R.id.rv_ke_fu, "field 'rvKeFu'", RelativeLayout.class);
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskPriceActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etName = null;
    target.etWord = null;
    target.tvAsk = null;
    target.rvKeFu = null;
    target.rvPhone = null;
  }
}
