/*
 * Points SelectReasonDialog's rvReason at the view with id rv_reason and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when
 * that view is missing or has the wrong type.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class SelectReasonDialog_ViewBinding implements Unbinder {
  private SelectReasonDialog target;

  public SelectReasonDialog_ViewBinding(SelectReasonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectReasonDialog_ViewBinding(SelectReasonDialog target, View source) {
    this.target = target;

    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReasonDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
  }
}
