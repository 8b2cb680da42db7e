/*
 * Binds OrderDetailActivity's annotated view fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one looks up each id under the given root. findRequiredViewAsType throws, naming
 * the quoted field in its message, when a required view is missing. unbind clears the stored
 * target first and then nulls every field, so a second call throws IllegalStateException. No click
 * listeners are set here; the activity registers its own in initView.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.view.NoScrollRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which is what lets unbind detect a repeated
   * call.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when the lookup fails; the id and class
    // decide which view is assigned and its type.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvQuXiao = Utils.findRequiredViewAsType(source, R.id.tv_qu_xiao, "field 'tvQuXiao'", TextView.class);
    target.tvAaa = Utils.findRequiredViewAsType(source, R.id.tv_aaa, "field 'tvAaa'", TextView.class);
    target.tvShouHou = Utils.findRequiredViewAsType(source, R.id.tv_shou_hou, "field 'tvShouHou'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", NoScrollRecyclerView.class);
    target.tvFaPiaoLeiXing = Utils.findRequiredViewAsType(source, R.id.tv_fa_piao_lei_xing, "field 'tvFaPiaoLeiXing'", TextView.class);
    target.tvFaPiaoTaiTou = Utils.findRequiredViewAsType(source, R.id.tv_fa_piao_tai_tou, "field 'tvFaPiaoTaiTou'", TextView.class);
    target.tvShiBieHao = Utils.findRequiredViewAsType(source, R.id.tv_shi_bie_hao, "field 'tvShiBieHao'", TextView.class);
    target.llFaPiao = Utils.findRequiredViewAsType(source, R.id.ll_fa_piao, "field 'llFaPiao'", LinearLayout.class);
    target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_bei_zhu, "field 'tvBeiZhu'", TextView.class);
    target.tvHanShuiJinE = Utils.findRequiredViewAsType(source, R.id.tv_han_shui_jin_e, "field 'tvHanShuiJinE'", TextView.class);
    target.tvShuiFeie = Utils.findRequiredViewAsType(source, R.id.tv_shui_feie, "field 'tvShuiFeie'", TextView.class);
    target.tvYouHuiJinE = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_jin_e, "field 'tvYouHuiJinE'", TextView.class);
    target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yun_fei, "field 'tvYunFei'", TextView.class);
    target.tvJianMianFeiYong = Utils.findRequiredViewAsType(source, R.id.tv_jian_mian_fei_yong, "field 'tvJianMianFeiYong'", TextView.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tv_shi_fu, "field 'tvShiFu'", TextView.class);
    target.tvPayBottom = Utils.findRequiredViewAsType(source, R.id.tv_pay_bottom, "field 'tvPayBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binding no longer holds the
    // activity.
    this.target = null;

    target.tvTitleTop = null;
    target.llBack = null;
    target.tvRight = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvQuXiao = null;
    target.tvAaa = null;
    target.tvShouHou = null;
    target.tvPay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvGoods = null;
    target.tvFaPiaoLeiXing = null;
    target.tvFaPiaoTaiTou = null;
    target.tvShiBieHao = null;
    target.llFaPiao = null;
    target.tvBeiZhu = null;
    target.tvHanShuiJinE = null;
    target.tvShuiFeie = null;
    target.tvYouHuiJinE = null;
    target.tvYunFei = null;
    target.tvJianMianFeiYong = null;
    target.tvShiFu = null;
    target.tvPayBottom = null;
  }
}
