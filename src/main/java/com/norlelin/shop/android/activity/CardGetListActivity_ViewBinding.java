/*
 * ButterKnife view binding for CardGetListActivity. The constructor finds each annotated view by
 * id under a root view and stores it in the activity's field, and unbind sets those fields back to
 * null. The lookups need the layout already inflated, and unbind can run only once.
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

public class CardGetListActivity_ViewBinding implements Unbinder {
  private CardGetListActivity target;

  public CardGetListActivity_ViewBinding(CardGetListActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardGetListActivity_ViewBinding(CardGetListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.srlCard = Utils.findRequiredViewAsType(source, R.id.srl_card, "field 'srlCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardGetListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.rvCard = null;
    target.srlCard = null;
  }
}
