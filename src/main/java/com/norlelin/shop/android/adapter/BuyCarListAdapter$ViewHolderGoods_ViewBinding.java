/*
 * Fills the eleven view fields of a BuyCarListAdapter.ViewHolderGoods from a cart goods row. Each
 * field is looked up by id in the source view as a required view of a given type, so a missing or
 * mismatched view fails while the holder is being built. unbind clears the target reference first
 * and then every field, and it throws if the bindings were already cleared.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class BuyCarListAdapter$ViewHolderGoods_ViewBinding implements Unbinder {
  private BuyCarListAdapter.ViewHolderGoods target;

  public BuyCarListAdapter$ViewHolderGoods_ViewBinding(BuyCarListAdapter.ViewHolderGoods target,
      View source) {
    this.target = target;

    // The description string names the holder field and appears in the error raised when the view
    // is absent or has the wrong type.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBianMa = Utils.findRequiredViewAsType(source, R.id.tv_bian_ma, "field 'tvBianMa'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    // llSelect and llAdd are containers: the adapter puts the selection tap on llSelect and hides
    // llAdd in read-only mode.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyCarListAdapter.ViewHolderGoods target = this.target;
    // Guards against a second unbind, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvBianMa = null;
    target.tvTotalMoney = null;
    target.tvJian = null;
    target.tvNum = null;
    target.tvJia = null;
    target.llSelect = null;
    target.tvNumber = null;
    target.llAdd = null;
  }
}
