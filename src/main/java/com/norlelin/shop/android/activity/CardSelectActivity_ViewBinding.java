/*
 * ButterKnife view binding for CardSelectActivity. The constructor resolves eight views by id and
 * writes them into the activity's fields: the title bar, the list, the refresh layout, the confirm
 * button and two tip labels. unbind sets all eight back to null. The layout must already be set,
 * because every lookup is required.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CardSelectActivity_ViewBinding implements Unbinder {
  private CardSelectActivity target;

  public CardSelectActivity_ViewBinding(CardSelectActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardSelectActivity_ViewBinding(CardSelectActivity target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the id is not found or the view is not of the
    // given class. The layout must therefore contain all eight ids.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.srlCard = Utils.findRequiredViewAsType(source, R.id.srl_card, "field 'srlCard'", SmartRefreshLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
  }

  @Override
  public void unbind() {
    CardSelectActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code that runs afterwards must not use
    // them.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.rvCard = null;
    target.srlCard = null;
    target.tvConfirm = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
  }
}
