/*
 * Binds the selection icon and shop-name text of a cart shop-header row into a
 * BuyCarListAdapter.ViewHolderShop, and clears both fields on unbind, which may only run once.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class BuyCarListAdapter$ViewHolderShop_ViewBinding implements Unbinder {
  private BuyCarListAdapter.ViewHolderShop target;

  public BuyCarListAdapter$ViewHolderShop_ViewBinding(BuyCarListAdapter.ViewHolderShop target,
      View source) {
    this.target = target;

    // Uses the same iv_select id as goods rows, but searches only this row's own view, so each
    // holder gets its own icon.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCarListAdapter.ViewHolderShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvShopName = null;
  }
}
