/*
 * Points SelectSexDialog's tvNan and tvNv at the views with ids tv_nan and tv_nv and clears both
 * on unbind. The one-argument constructor searches the window's decor view, and a missing or
 * wrongly typed view makes the lookup fail.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  public SelectSexDialog_ViewBinding(SelectSexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSexDialog_ViewBinding(SelectSexDialog target, View source) {
    this.target = target;

    target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
    target.tvNv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSexDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNan = null;
    target.tvNv = null;
  }
}
