/*
 * Links the four text fields of MessageListAdapter.ViewHolder to their views in a row, and clears
 * them again. The target is dropped before the fields are cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvStatus = null;
  }
}
