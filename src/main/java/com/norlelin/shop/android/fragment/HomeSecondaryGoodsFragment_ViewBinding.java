/*
 * Binds the fragment's RecyclerView field to its view in the inflated layout, and clears that
 * field again on unbind. Each binding object can be unbound only once.
 */
package com.norlelin.shop.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class HomeSecondaryGoodsFragment_ViewBinding implements Unbinder {
  private HomeSecondaryGoodsFragment target;

  public HomeSecondaryGoodsFragment_ViewBinding(HomeSecondaryGoodsFragment target, View source) {
    this.target = target;

    // Looks the view up by id and casts it; the quoted field name is used in the error raised when
    // the layout lacks that id.
    target.rvHomeTypeGoods = Utils.findRequiredViewAsType(source, R.id.rv_home_type_goods, "field 'rvHomeTypeGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSecondaryGoodsFragment target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeTypeGoods = null;
  }
}
