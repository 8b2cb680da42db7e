/*
 * Binds the twenty-six views of the "mine" page to MineFragment's fields by id. That covers
 * seventeen LinearLayout rows, seven TextViews and two ImageViews. unbind() sets the same fields
 * back to null. Every lookup must succeed for construction to finish, so the fragment sees either
 * all of these fields set or the binding fails outright. One binding serves one fragment, and
 * unbind() can run once.
 */
package com.norlelin.shop.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set; it is cleared in unbind() so this binding no longer points
   * to it.
   */
  private MineFragment target;

  /**
   * Throws if any of these ids is missing from fragment_mine or has another view type.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name in its message text, so a failure names the field whose
    // view could not be found or cast.
    target.llMessageCenter = Utils.findRequiredViewAsType(source, R.id.ll_message_center, "field 'llMessageCenter'", LinearLayout.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.llDaiFuKuan = Utils.findRequiredViewAsType(source, R.id.ll_dai_fu_kuan, "field 'llDaiFuKuan'", LinearLayout.class);
    target.llDaiShouHuo = Utils.findRequiredViewAsType(source, R.id.ll_dai_shou_huo, "field 'llDaiShouHuo'", LinearLayout.class);
    target.llYiWanCheng = Utils.findRequiredViewAsType(source, R.id.ll_yi_wan_cheng, "field 'llYiWanCheng'", LinearLayout.class);
    // The field keeps its underscore name as it stands; the binding only needs it to match the
    // fragment's field.
    target.ll_yi_qu_xiao = Utils.findRequiredViewAsType(source, R.id.ll_yi_qu_xiao, "field 'll_yi_qu_xiao'", LinearLayout.class);
    target.llTuiHuan = Utils.findRequiredViewAsType(source, R.id.ll_tui_huan, "field 'llTuiHuan'", LinearLayout.class);
    target.llShouCang = Utils.findRequiredViewAsType(source, R.id.ll_shou_cang, "field 'llShouCang'", LinearLayout.class);
    target.llJiLu = Utils.findRequiredViewAsType(source, R.id.ll_ji_lu, "field 'llJiLu'", LinearLayout.class);
    target.llLiShi = Utils.findRequiredViewAsType(source, R.id.ll_li_shi, "field 'llLiShi'", LinearLayout.class);
    target.llJiFen = Utils.findRequiredViewAsType(source, R.id.ll_ji_fen, "field 'llJiFen'", LinearLayout.class);
    target.llFaPiao = Utils.findRequiredViewAsType(source, R.id.ll_fa_piao, "field 'llFaPiao'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llModifyPassword = Utils.findRequiredViewAsType(source, R.id.ll_modify_password, "field 'llModifyPassword'", LinearLayout.class);
    target.llFeedBack = Utils.findRequiredViewAsType(source, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    target.llKeFu = Utils.findRequiredViewAsType(source, R.id.ll_ke_fu, "field 'llKeFu'", LinearLayout.class);
    target.llMyServer = Utils.findRequiredViewAsType(source, R.id.ll_my_server, "field 'llMyServer'", LinearLayout.class);
    // From here the rows give way to text and image views, each cast to its own type, so changing
    // a view's type in the layout needs the matching class here.
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tv_you_hui_quan_num = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_quan_num, "field 'tv_you_hui_quan_num'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The null check on target is the only record of whether unbind() already ran; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its reference even though the
    // local copy is still used below.
    this.target = null;

    // After this, code in MineFragment that touches any of these fields must expect null.
    target.llMessageCenter = null;
    target.llMyOrder = null;
    target.llDaiFuKuan = null;
    target.llDaiShouHuo = null;
    target.llYiWanCheng = null;
    target.ll_yi_qu_xiao = null;
    target.llTuiHuan = null;
    target.llShouCang = null;
    target.llJiLu = null;
    target.llLiShi = null;
    target.llJiFen = null;
    target.llFaPiao = null;
    target.llAddress = null;
    target.llModifyPassword = null;
    target.llFeedBack = null;
    target.llKeFu = null;
    target.llMyServer = null;
    target.tvAbout = null;
    target.tvLoginOut = null;
    target.ivIcon = null;
    target.ivSet = null;
    target.tvName = null;
    target.tvTitleTop = null;
    target.tvCompany = null;
    target.tv_you_hui_quan_num = null;
    target.tv_see = null;
  }
}
