/*
 * Binds the coupon list's RecyclerView and refresh layout to CardListFragment's fields, and clears
 * them in unbind(). The constructor throws if an id is missing from the source view or has another
 * view type.
 */
package com.norlelin.shop.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CardListFragment_ViewBinding implements Unbinder {
  private CardListFragment target;

  public CardListFragment_ViewBinding(CardListFragment target, View source) {
    this.target = target;

    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.srlCard = Utils.findRequiredViewAsType(source, R.id.srl_card, "field 'srlCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardListFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCard = null;
    target.srlCard = null;
  }
}
