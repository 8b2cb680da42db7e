/*
 * Points SelectBackWayDialog's rvReason at the view with id rv_reason and clears it again on
 * unbind. The one-argument constructor searches the dialog window's decor view.
 * findRequiredViewAsType fails when that view is missing or has the wrong type.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class SelectBackWayDialog_ViewBinding implements Unbinder {
  private SelectBackWayDialog target;

  public SelectBackWayDialog_ViewBinding(SelectBackWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBackWayDialog_ViewBinding(SelectBackWayDialog target, View source) {
    this.target = target;

    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBackWayDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
  }
}
