/*
 * Looks up every view the EnsureOrderActivity screen uses and assigns each to the matching field
 * of the activity. On unbind it sets those same fields back to null. Lookup happens once, in the
 * constructor, against a root view that defaults to the window's decor view. Unbind can run only
 * once per instance, because it clears the stored target before touching the fields. The same 37
 * fields are assigned and cleared, so adding a view means adding a line to both lists.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

/**
 * Implements Unbinder so that whoever holds this object can release the activity's views with a
 * single unbind() call.
 */
public class EnsureOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private EnsureOrderActivity target;

  /**
   * Uses the activity's decor view as the search root. Every id must therefore be somewhere in the
   * window's current content, and that content has to be set before this runs.
   */
  public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup takes an id, a description used in the failure message, and the expected class. A
   * missing id, or a view of another type, stops binding with an exception that names the field,
   * so the layout and these types must agree.
   */
  public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llGoodsBase = Utils.findRequiredViewAsType(source, R.id.ll_goods_base, "field 'llGoodsBase'", LinearLayout.class);
    target.llGoodsTwo = Utils.findRequiredViewAsType(source, R.id.ll_goods_two, "field 'llGoodsTwo'", LinearLayout.class);
    target.tvPicOneNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_one_num, "field 'tvPicOneNum'", TextView.class);
    target.ivPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'ivPicOne'", ImageView.class);
    target.tvPicTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_two_num, "field 'tvPicTwoNum'", TextView.class);
    target.ivPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'ivPicTwo'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.ll_you_hui_quan, "field 'llYouHuiQuan'", LinearLayout.class);
    target.tvYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_quan, "field 'tvYouHuiQuan'", TextView.class);
    target.llZhiFuFangShi = Utils.findRequiredViewAsType(source, R.id.ll_zhi_fu_fang_shi, "field 'llZhiFuFangShi'", LinearLayout.class);
    target.tvZhiFuFangShi = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_fang_shi, "field 'tvZhiFuFangShi'", TextView.class);
    target.llFaPiaoXinXi = Utils.findRequiredViewAsType(source, R.id.ll_fa_piao_xin_xi, "field 'llFaPiaoXinXi'", LinearLayout.class);
    target.tvFaPiaoXinXi = Utils.findRequiredViewAsType(source, R.id.tv_fa_piao_xin_xi, "field 'tvFaPiaoXinXi'", TextView.class);
    target.llFaHuoFangShi = Utils.findRequiredViewAsType(source, R.id.ll_fa_huo_fang_shi, "field 'llFaHuoFangShi'", LinearLayout.class);
    target.tvFaHuoFangShi = Utils.findRequiredViewAsType(source, R.id.tv_fa_huo_fang_shi, "field 'tvFaHuoFangShi'", TextView.class);
    target.llRiQi = Utils.findRequiredViewAsType(source, R.id.ll_ri_qi, "field 'llRiQi'", LinearLayout.class);
    target.tvRiQi = Utils.findRequiredViewAsType(source, R.id.tv_ri_qi, "field 'tvRiQi'", TextView.class);
    // The two input fields are bound as EditText, so the layout must use EditText or a subclass at
    // these ids.
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'etBeiZhu'", EditText.class);
    target.etOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'etOrderNum'", EditText.class);
    target.tvShuiFeie = Utils.findRequiredViewAsType(source, R.id.tv_shui_feie, "field 'tvShuiFeie'", TextView.class);
    target.tvYunFeiYouHui = Utils.findRequiredViewAsType(source, R.id.tv_yun_fei_you_hui, "field 'tvYunFeiYouHui'", TextView.class);
    target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yun_fei, "field 'tvYunFei'", TextView.class);
    target.tvHanShuiJinE = Utils.findRequiredViewAsType(source, R.id.tv_han_shui_jin_e, "field 'tvHanShuiJinE'", TextView.class);
    // Here the id and the field name differ: the layout id ll_tv_you_hui_jin feeds the field
    // llYouHuiJin. Renaming either side must keep this pairing.
    target.llYouHuiJin = Utils.findRequiredViewAsType(source, R.id.ll_tv_you_hui_jin, "field 'llYouHuiJin'", LinearLayout.class);
    target.tvYouHuiJinE = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_jin_e, "field 'tvYouHuiJinE'", TextView.class);
    target.tvYouHuiJinState = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_jin_state, "field 'tvYouHuiJinState'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvNumBoottom = Utils.findRequiredViewAsType(source, R.id.tv_num_boottom, "field 'tvNumBoottom'", TextView.class);
    target.llQueRen = Utils.findRequiredViewAsType(source, R.id.ll_que_ren, "field 'llQueRen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method still
    // has the activity to work on.
    EnsureOrderActivity target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any use of these fields
    // after unbind sees null.
    target.llBack = null;
    target.tvTitleTop = null;
    target.tvMore = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llGoodsBase = null;
    target.llGoodsTwo = null;
    target.tvPicOneNum = null;
    target.ivPicOne = null;
    target.tvPicTwoNum = null;
    target.ivPicTwo = null;
    target.tvNum = null;
    target.llYouHuiQuan = null;
    target.tvYouHuiQuan = null;
    target.llZhiFuFangShi = null;
    target.tvZhiFuFangShi = null;
    target.llFaPiaoXinXi = null;
    target.tvFaPiaoXinXi = null;
    target.llFaHuoFangShi = null;
    target.tvFaHuoFangShi = null;
    target.llRiQi = null;
    target.tvRiQi = null;
    target.etBeiZhu = null;
    target.etOrderNum = null;
    target.tvShuiFeie = null;
    target.tvYunFeiYouHui = null;
    target.tvYunFei = null;
    target.tvHanShuiJinE = null;
    target.llYouHuiJin = null;
    target.tvYouHuiJinE = null;
    target.tvYouHuiJinState = null;
    target.tvTotalMoney = null;
    target.tvNumBoottom = null;
    target.llQueRen = null;
  }
}
