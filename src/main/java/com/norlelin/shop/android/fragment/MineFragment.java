/*
 * Account page: it shows the stored avatar and nickname, fetches the count of usable coupons, and
 * sends each tap to the matching screen. After binding, initView makes the fragment the click
 * listener of each clickable row, and a single onClick tells the rows apart by view id. onResume
 * reloads the profile data and the coupon count each time the page comes back into view. Logout
 * clears the stored login and posts an event on the default EventBus asking for the first page.
 */
package com.norlelin.shop.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.AboutActivity;
import com.norlelin.shop.android.activity.AddressListActivity;
import com.norlelin.shop.android.activity.CardListActivity;
import com.norlelin.shop.android.activity.FeedBackActivity;
import com.norlelin.shop.android.activity.GoodsCollectActivity;
import com.norlelin.shop.android.activity.InvoiceListActivity;
import com.norlelin.shop.android.activity.LiuLanJiLuActivity;
import com.norlelin.shop.android.activity.MessageListActivity;
import com.norlelin.shop.android.activity.ModifyPasswordActivity;
import com.norlelin.shop.android.activity.ModifyPersonalMsgActivity;
import com.norlelin.shop.android.activity.MyScorActivity;
import com.norlelin.shop.android.activity.OrderListActivity;
import com.norlelin.shop.android.activity.ServiceActivity;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.CanUseCardNumBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.dialog.ShareDialog;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.DialogSetUtils;
import com.norlelin.shop.android.utils.GlideEngine;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.MoveUtils;
import com.norlelin.shop.android.utils.SaveLoginMsgUtils;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;
import com.m7.imkfsdk.KfStartHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_message_center)
    LinearLayout llMessageCenter;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_dai_fu_kuan)
    LinearLayout llDaiFuKuan;
    @BindView(R.id.ll_dai_shou_huo)
    LinearLayout llDaiShouHuo;
    @BindView(R.id.ll_yi_wan_cheng)
    LinearLayout llYiWanCheng;
    @BindView(R.id.ll_yi_qu_xiao)
    LinearLayout ll_yi_qu_xiao;
    @BindView(R.id.ll_tui_huan)
    LinearLayout llTuiHuan;
    @BindView(R.id.ll_shou_cang)
    LinearLayout llShouCang;
    @BindView(R.id.ll_ji_lu)
    LinearLayout llJiLu;
    @BindView(R.id.ll_li_shi)
    LinearLayout llLiShi;
    @BindView(R.id.ll_ji_fen)
    LinearLayout llJiFen;
    @BindView(R.id.ll_fa_piao)
    LinearLayout llFaPiao;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_modify_password)
    LinearLayout llModifyPassword;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_ke_fu)
    LinearLayout llKeFu;
    @BindView(R.id.ll_my_server)
    LinearLayout llMyServer;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_you_hui_quan_num)
    TextView tv_you_hui_quan_num;
    @BindView(R.id.tv_see)
    TextView tv_see;
    private KfStartHelper helper;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Listeners are attached only after ButterKnife has filled the view fields.
        initView();
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

    /**
     * Only the views registered here reach onClick; a view with no listener does nothing when
     * tapped.
     */
    private void initView() {
        llMessageCenter.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llDaiFuKuan.setOnClickListener(this);
        llYiWanCheng.setOnClickListener(this);
        ll_yi_qu_xiao.setOnClickListener(this);
        llTuiHuan.setOnClickListener(this);
        llShouCang.setOnClickListener(this);
        llJiLu.setOnClickListener(this);
        llLiShi.setOnClickListener(this);
        llJiFen.setOnClickListener(this);
        llFaPiao.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llModifyPassword.setOnClickListener(this);
        llFeedBack.setOnClickListener(this);
        llKeFu.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        llDaiShouHuo.setOnClickListener(this);
        tv_see.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so an avatar or nickname saved while another screen was in front
        // shows when the user comes back. The image URL is a fixed host followed by the stored
        // path.
        GlideEngine.createGlideEngine().loadImage(getContext(), "https://img.market.example/" + SPUtils.getInstance().getString(Word.mainImgPath), ivIcon);
        tvName.setText(SPUtils.getInstance().getString(Word.petName));
        getCanUseCardNum();
    }

    @Override
    public void onClick(View v) {
        // Order rows open OrderListActivity with an index; ll_li_shi and ll_yi_wan_cheng both pass
        // 3 and so open it at the same index.
        switch (v.getId()) {
            case R.id.ll_message_center:
                MoveUtils.go(getActivity(), MessageListActivity.class);
                break;
            case R.id.ll_my_order:
                OrderListActivity.toAct(getActivity(), 0);
                break;
            case R.id.ll_dai_fu_kuan:
                OrderListActivity.toAct(getActivity(), 1);
                break;
            case R.id.ll_dai_shou_huo:
                OrderListActivity.toAct(getActivity(), 2);
                break;
            case R.id.ll_li_shi:
                OrderListActivity.toAct(getActivity(), 3);
                break;
            case R.id.ll_yi_wan_cheng:
                OrderListActivity.toAct(getActivity(), 3);
                break;
            case R.id.ll_yi_qu_xiao:
                OrderListActivity.toAct(getActivity(), 4);
                break;
            case R.id.ll_tui_huan:
                // This row shows a toast and opens no screen.
                ToastUtils.makeShortText("退换、售后");
                break;
            case R.id.ll_shou_cang:
                MoveUtils.go(getActivity(), GoodsCollectActivity.class);
                break;
            case R.id.ll_ji_lu:
                MoveUtils.go(getActivity(), LiuLanJiLuActivity.class);
                break;
            case R.id.ll_ji_fen:
                MoveUtils.go(getActivity(), MyScorActivity.class);
                break;
            case R.id.ll_fa_piao:
                MoveUtils.go(getActivity(), InvoiceListActivity.class);
                break;
            case R.id.ll_address:
                MoveUtils.go(getActivity(), AddressListActivity.class);
                break;
            case R.id.ll_modify_password:
                MoveUtils.go(getActivity(), ModifyPasswordActivity.class);
                break;
            case R.id.ll_feed_back:
                MoveUtils.go(getActivity(), FeedBackActivity.class);
                break;
            case R.id.ll_ke_fu:
                MoveUtils.go(getActivity(), ServiceActivity.class);
                break;
            case R.id.tv_about:
                MoveUtils.go(getActivity(), AboutActivity.class);
                break;
            case R.id.tv_login_out:
                // Clears the stored login first, then asks the host to switch to the first page.
                SaveLoginMsgUtils.loginOut();
                toFirstPage();
                break;
            case R.id.iv_set:
                MoveUtils.go(getActivity(), ModifyPersonalMsgActivity.class);
                break;
            case R.id.tv_see:
                MoveUtils.go(getActivity(), CardListActivity.class);
                break;
        }
    }

    /**
     * The event carries only the string "setCurrentItem_0", so a subscriber on the default bus
     * must match that exact text to act on it.
     */
    private void toFirstPage() {
        EventBean eventBean = new EventBean();
        eventBean.setEvent("setCurrentItem_0");
        EventBus.getDefault().post(eventBean);
    }

    /**
     * Builds the share dialog, applies DialogSetUtils' settings against the host activity, and
     * shows it.
     */
    private void share() {
        ShareDialog shareDialog = new ShareDialog(getContext());
        DialogSetUtils.dialogSet(shareDialog, getActivity());
        shareDialog.show();
    }


    /**
     * Posts the stored token, account and user name with method getCouponsCount. A success writes
     * the count into tv_you_hui_quan_num, and any other result leaves the old number on screen and
     * shows a toast.
     */
    private void getCanUseCardNum() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "getCouponsCount");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));

        // The log copy drops the token, while the request map keeps it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("我的可用优惠券数量的参数：" + logMap.toString());
        HttpUtil.postRequest("https://pc.market.example/shop/app/v1/couponsSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("我的可用优惠券数量的json:" + json);
                CanUseCardNumBean canUseCardNumBean = new DefaultParser<CanUseCardNumBean>().parser(json, CanUseCardNumBean.class);
                // A body that cannot be parsed gives the generic server-error toast, and a parsed
                // failure shows the server's own message.
                if (canUseCardNumBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (canUseCardNumBean.isSuccess()) {
                    // The count is added to an empty string, so setText receives text to display.
                    tv_you_hui_quan_num.setText(canUseCardNumBean.getResult().getForm().getCount() + "");
                } else {
                    ToastUtils.makeShortText(canUseCardNumBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                // A transport failure shows the result's message and leaves the shown count
                // unchanged.
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

}
