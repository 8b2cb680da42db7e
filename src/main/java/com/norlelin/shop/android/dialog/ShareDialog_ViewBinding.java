/*
 * Binds the five share-option rows of ShareDialog to its fields by resource id, and clears them
 * again in unbind(). The constructor with one argument searches the dialog window's decor view, so
 * the dialog's content must be set before the binding is created or the lookups fail. A binding
 * serves one dialog, and unbind() can run once for it.
 */
package com.norlelin.shop.android.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The decor view is the root of the dialog window, so views set through the dialog's content
    // view are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Throws as soon as an id is missing from the searched views or names a view that is not a
    // LinearLayout, so a layout change shows up when the binding is built.
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llWechatCircle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_circle, "field 'llWechatCircle'", LinearLayout.class);
    target.llXinLang = Utils.findRequiredViewAsType(source, R.id.ll_xin_lang, "field 'llXinLang'", LinearLayout.class);
    target.llGuanBi = Utils.findRequiredViewAsType(source, R.id.ll_guan_bi, "field 'llGuanBi'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // target doubles as the bound flag: a second unbind() finds it null and throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.llWechatCircle = null;
    target.llXinLang = null;
    target.llGuanBi = null;
    target.llQq = null;
  }
}
