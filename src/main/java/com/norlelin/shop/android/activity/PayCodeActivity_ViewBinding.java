/*
 * Finds each view that PayCodeActivity marks with @BindView inside a root view, writes it into the
 * activity's non-private fields, and nulls them on unbind. ButterKnife.bind(this) in onCreate
 * reaches this class by its name, after setContentView.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  public PayCodeActivity_ViewBinding(PayCodeActivity target) {
    // The window's decor view is used as the search root, and it holds the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayCodeActivity_ViewBinding(PayCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or has another view type.
    target.wvCode = Utils.findRequiredViewAsType(source, R.id.wv_code, "field 'wvCode'", WebView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PayCodeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCode = null;
    target.ivCode = null;
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
  }
}
