/*
 * Looks up the required reason-name TextView in a row view and stores it in a
 * BackWayListAdapter.ViewHolder; unbind later clears that field.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class BackWayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BackWayListAdapter.ViewHolder target;

  public BackWayListAdapter$ViewHolder_ViewBinding(BackWayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'tvReasonName'", TextView.class);
  }

  @Override
  public void unbind() {
    BackWayListAdapter.ViewHolder target = this.target;
    // The first unbind sets the target to null, so any later call finds null here and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonName = null;
  }
}
