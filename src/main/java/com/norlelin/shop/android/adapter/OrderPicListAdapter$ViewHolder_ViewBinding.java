/*
 * Assigns the divider and image views of a thumbnail cell to its holder and clears them on unbind,
 * which throws if called a second time.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class OrderPicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPicListAdapter.ViewHolder target;

  @UiThread
  public OrderPicListAdapter$ViewHolder_ViewBinding(OrderPicListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The divider is fetched as a plain View, so any view class under that id is accepted, while
    // the image must be an ImageView.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDivider = null;
    target.ivPic = null;
  }
}
