/*
 * Connects NewAddressActivity's annotated view fields to the views of its layout and clears them
 * again. The constructor looks up each id in the given root view, casts it to the field's type and
 * assigns it to the activity; unbind reverses this by nulling the same fields. Binding needs
 * setContentView to have run first, and unbind may be called only once.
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

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second call is detected.
   */
  private NewAddressActivity target;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the window's decor view as the search root, since it holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type. A layout change that drops any of these ids therefore breaks the screen
    // when it opens.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.llDis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'llDis'", LinearLayout.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.ivMoRen = Utils.findRequiredViewAsType(source, R.id.iv_mo_ren, "field 'ivMoRen'", ImageView.class);
    target.llMoRen = Utils.findRequiredViewAsType(source, R.id.ll_mo_ren, "field 'llMoRen'", LinearLayout.class);
    target.ivMoRenInvoice = Utils.findRequiredViewAsType(source, R.id.iv_mo_ren_invoice, "field 'ivMoRenInvoice'", ImageView.class);
    target.llMoRenInvoice = Utils.findRequiredViewAsType(source, R.id.ll_mo_ren_invoice, "field 'llMoRenInvoice'", LinearLayout.class);
    target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSheng = null;
    target.llProvince = null;
    target.tvShi = null;
    target.llCity = null;
    target.tvQu = null;
    target.llDis = null;
    target.etDetail = null;
    target.ivMoRen = null;
    target.llMoRen = null;
    target.ivMoRenInvoice = null;
    target.llMoRenInvoice = null;
    target.etInputAddress = null;
    target.tvSave = null;
  }
}
