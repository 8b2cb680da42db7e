/*
 * Fills the reason holder's text field from its item view and clears it again later. The
 * constructor finds tv_reason_name as a required TextView, and unbind sets the field back to null.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class ReasonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReasonListAdapter.ViewHolder target;

  public ReasonListAdapter$ViewHolder_ViewBinding(ReasonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'tvReasonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonListAdapter.ViewHolder target = this.target;
    // Unbinding twice finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonName = null;
  }
}
