/*
 * Links the four text fields of JiFenListAdapter.ViewHolder to their views in a row, and clears
 * them again. The target is dropped before the fields are cleared, so a second unbind throws
 * IllegalStateException instead of running twice.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class JiFenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiFenListAdapter.ViewHolder target;

  public JiFenListAdapter$ViewHolder_ViewBinding(JiFenListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not a
    // TextView.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the check above.
    this.target = null;

    target.tvRemark = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.tvScore = null;
  }
}
