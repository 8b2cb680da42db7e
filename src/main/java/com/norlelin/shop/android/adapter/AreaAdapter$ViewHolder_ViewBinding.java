/*
 * Links AreaAdapter.ViewHolder's single text field to the tv_area_name view in a row, and clears
 * it again. A second unbind throws IllegalStateException.
 */
package com.norlelin.shop.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class AreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreaAdapter.ViewHolder target;

  @UiThread
  public AreaAdapter$ViewHolder_ViewBinding(AreaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or the view is not a TextView.
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaName = null;
  }
}
