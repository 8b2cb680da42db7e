/*
 * Connects InvoiceAddOrEditActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root and assigns the typed view to the matching field. unbind nulls
 * those fields and can run only once per binding.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class InvoiceAddOrEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  private InvoiceAddOrEditActivity target;

  public InvoiceAddOrEditActivity_ViewBinding(InvoiceAddOrEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAddOrEditActivity_ViewBinding(InvoiceAddOrEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here with an error
    // naming the field.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etTaxesNumber = Utils.findRequiredViewAsType(source, R.id.et_taxes_number, "field 'etTaxesNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSumit = Utils.findRequiredViewAsType(source, R.id.tv_sumit, "field 'tvSumit'", TextView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceAddOrEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.etTitle = null;
    target.etTaxesNumber = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankNumber = null;
    target.llAgree = null;
    target.tvDelete = null;
    target.tvSumit = null;
    target.ivAgree = null;
  }
}
