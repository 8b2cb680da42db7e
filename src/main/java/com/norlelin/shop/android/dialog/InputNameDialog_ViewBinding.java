/*
 * Fills the cancel, title and confirm text views and the name field of the input dialog from a
 * view tree, and clears them on unbind. Each lookup is required and type-checked, so a missing id
 * or an id on the wrong widget type makes binding throw.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class InputNameDialog_ViewBinding implements Unbinder {
  private InputNameDialog target;

  @UiThread
  public InputNameDialog_ViewBinding(InputNameDialog target) {
    // Searches the dialog window's decor view, so the content view must be set before this form is
    // used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputNameDialog_ViewBinding(InputNameDialog target, View source) {
    this.target = target;

    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQueDing = Utils.findRequiredViewAsType(source, R.id.tv_que_ding, "field 'tvQueDing'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNameDialog target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws and does not
    // run silently on an already released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvTitle = null;
    target.tvQueDing = null;
    target.etName = null;
  }
}
