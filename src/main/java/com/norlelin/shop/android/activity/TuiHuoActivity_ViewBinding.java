/*
 * Finds the return screen's views under a root view and assigns them to the activity's fields,
 * then clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it only finds views once content has been set. Unbind clears its own target
 * reference before nulling the fields, so a second call fails instead of running twice.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.view.NoScrollRecyclerView;

public class TuiHuoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private TuiHuoActivity target;

  @UiThread
  public TuiHuoActivity_ViewBinding(TuiHuoActivity target) {
    // Searching from the decor view covers the whole window, including the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiHuoActivity_ViewBinding(TuiHuoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type, and the quoted field label names the failing field in that message.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.ivUpLoad = Utils.findRequiredViewAsType(source, R.id.iv_up_load, "field 'ivUpLoad'", ImageView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", NoScrollRecyclerView.class);
    target.tvBackWay = Utils.findRequiredViewAsType(source, R.id.tv_back_way, "field 'tvBackWay'", TextView.class);
    target.llBackWay = Utils.findRequiredViewAsType(source, R.id.ll_back_way, "field 'llBackWay'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.llMingXi = Utils.findRequiredViewAsType(source, R.id.ll_ming_xi, "field 'llMingXi'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvYiTuiNum = Utils.findRequiredViewAsType(source, R.id.tv_yi_tui_num, "field 'tvYiTuiNum'", TextView.class);
    target.tvKeTuiNum = Utils.findRequiredViewAsType(source, R.id.tv_ke_tui_num, "field 'tvKeTuiNum'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind hits
    // the exception above.
    TuiHuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, and the ids match the
    // ones assigned in the constructor.
    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.llOut = null;
    target.tvReason = null;
    target.llReason = null;
    target.etReason = null;
    target.ivUpLoad = null;
    target.rvPics = null;
    target.tvBackWay = null;
    target.llBackWay = null;
    target.llSelect = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvMoneyNum = null;
    target.llMingXi = null;
    target.tvCommit = null;
    target.tvOrderNum = null;
    target.tvYiTuiNum = null;
    target.tvKeTuiNum = null;
    target.tvJian = null;
    target.tvNum = null;
    target.tvJia = null;
    target.tvTips = null;
  }
}
