/*
 * Fills the picture holder's image field from its item view and clears it again later. The
 * constructor finds iv_pic as a required ImageView, and unbind sets the field back to null.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class PictureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureListAdapter.ViewHolder target;

  public PictureListAdapter$ViewHolder_ViewBinding(PictureListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
