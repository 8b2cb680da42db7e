/*
 * Shows one order's details loaded from the order-management endpoint and offers actions on that
 * order. toAct starts the screen with an order number as an Intent extra. onCreate binds the
 * views, and initView wires the click handlers, reads that extra and calls getOrderDetail, whose
 * parsed response fills the fields through setOrderDetail and the goods list through setGoodsList.
 * The parsed bean, goodsList and totalAmount are shared state that the click handlers read later.
 * Cancel and confirm-receipt each go through a confirmation dialog, post their own request for the
 * same order number and, on success, reload the details so the buttons match the new state.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.OrderDetailGoodsListAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.OrderDetailBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.MoveUtils;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.norlelin.shop.android.view.NoScrollRecyclerView;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single onClick handles every clickable view and dispatches on the view id, so any new button
 * must be registered in initView and given a case there.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One endpoint serves every request on this screen; the "method" parameter picks the
     * operation: orderDetail, cancelOrder or confirmDelivery.
     */
    private static final String orderManageUrl = "https://shop.example/shop/app/v1/orderManage.htm";

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding class; they
     * are null before bind and again after unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_qu_xiao)
    TextView tvQuXiao;
    @BindView(R.id.tv_aaa)
    TextView tvAaa;
    @BindView(R.id.tv_shou_hou)
    TextView tvShouHou;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_goods)
    NoScrollRecyclerView rvGoods;
    @BindView(R.id.tv_fa_piao_lei_xing)
    TextView tvFaPiaoLeiXing;
    @BindView(R.id.tv_fa_piao_tai_tou)
    TextView tvFaPiaoTaiTou;
    @BindView(R.id.tv_shi_bie_hao)
    TextView tvShiBieHao;
    @BindView(R.id.ll_fa_piao)
    LinearLayout llFaPiao;
    @BindView(R.id.tv_bei_zhu)
    TextView tvBeiZhu;
    @BindView(R.id.tv_han_shui_jin_e)
    TextView tvHanShuiJinE;
    @BindView(R.id.tv_shui_feie)
    TextView tvShuiFeie;
    @BindView(R.id.tv_you_hui_jin_e)
    TextView tvYouHuiJinE;
    @BindView(R.id.tv_yun_fei)
    TextView tvYunFei;
    @BindView(R.id.tv_jian_mian_fei_yong)
    TextView tvJianMianFeiYong;
    @BindView(R.id.tv_shi_fu)
    TextView tvShiFu;
    @BindView(R.id.tv_pay_bottom)
    TextView tvPayBottom;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    /**
     * Read from the "orderNumber" extra and sent as "orderNo" in all three requests; null if the
     * screen was started without that extra.
     */
    private String orderNumber;
    /**
     * Assigned from the parser before the success check, so it can hold a failed response as well
     * as a successful one.
     */
    private OrderDetailBean orderDetailBean;
    private OrderDetailGoodsListAdapter orderDetailGoodsListAdapter;
    /**
     * Set only in setOrderDetail; it stays 0.0 until a load succeeds, and the pay button passes it
     * on as a string.
     */
    private double totalAmount;
    /**
     * Rebuilt on each successful load and null before the first one, which is why onClick checks
     * it before starting after-sales or payment.
     */
    private ArrayList<OrderDetailBean.ResultBean.ListBean> goodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initView, because initView immediately calls methods on the
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Events delivered to this screen are ignored.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

    /**
     * The extra key must stay "orderNumber", since initView reads the number back under that key.
     */
    public static void toAct(Activity activity, String orderNumber){
        Intent intent = new Intent(activity,OrderDetailActivity.class);
        intent.putExtra("orderNumber",orderNumber);
        activity.startActivity(intent);
    }

    private void initView() {
        tvTitleTop.setText("订单详情");
        llBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvQuXiao.setOnClickListener(this);
        tvShouHou.setOnClickListener(this);
        tvAaa.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("客服");//  在各种右上角方块的显示“客服”
        orderNumber = getIntent().getStringExtra("orderNumber");
        // The detail request runs once per onCreate; after that it is repeated only when a cancel
        // or confirm-receipt request succeeds.
        getOrderDetail();

    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // Parameters are built fresh on each call from the token, account, user id and user name
        // stored in SPUtils, plus the order number.
        Map<String, String> params = new HashMap<>();
        params.put("method","orderDetail");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("memberId", SPUtils.getInstance().getString(Word.userId));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("orderNo", orderNumber);
        // A copy without the token is logged so the token stays out of the log; the real params
        // map still sends it.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i("订单详情的参数：" + logParams.toString());
        HttpUtil.postRequest(orderManageUrl, params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("订单详情的json:" + json);
                // A null result from the parser is shown as a server error, while a parsed
                // response that is not successful shows the server's own message.
                orderDetailBean = new DefaultParser<OrderDetailBean>().parser(json, OrderDetailBean.class);
                if (orderDetailBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                if (orderDetailBean.isSuccess()) {
                    // Both calls read getResult() from the same bean; the details are filled
                    // before the goods list is rebuilt.
                    setOrderDetail(orderDetailBean);
                    setGoodsList(orderDetailBean);
                } else {
                    ToastUtils.makeShortText(orderDetailBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * 订单详情
     *
     * @param orderDetailBean
     */
    private void setOrderDetail(OrderDetailBean orderDetailBean) {
        // Text fields are overwritten only when the new value is non-empty, so after a reload an
        // empty value leaves the earlier text in place.
        OrderDetailBean.ResultBean.FormBean form = orderDetailBean.getResult().getForm();
        //订单号
        if (!TextUtils.isEmpty(form.getOrderNo())) {
            tvOrderNum.setText("订单号：" + form.getOrderNo());
        }
        //下单时间
        if (!TextUtils.isEmpty(form.getSubTime())) {
            tvOrderTime.setText("下单时间：" + form.getSubTime());
        }
        //订单状态
        if (!TextUtils.isEmpty(form.getIsPayName())) {
            tvOrderStatus.setText(form.getIsPayName());
        }
        //收货人
        if (!TextUtils.isEmpty(form.getRealName())) {
            tvName.setText(form.getRealName());
        }
        //收货人电话
        if (!TextUtils.isEmpty(form.getMobile())) {
            tvPhone.setText(form.getMobile());
        }
        //收货地址
        if (!TextUtils.isEmpty(form.getAddress())) {
            tvAddress.setText(form.getAddress());
        }
        //发票信息
        if (orderDetailBean.getResult().getInvoiceApplyForm() != null) {
            //发票台头
            if (!TextUtils.isEmpty(orderDetailBean.getResult().getInvoiceApplyForm().getInvoiceTitle())) {
                tvFaPiaoTaiTou.setText(orderDetailBean.getResult().getInvoiceApplyForm().getInvoiceTitle());
            }
            //社会统一识别号
            if (!TextUtils.isEmpty(orderDetailBean.getResult().getInvoiceApplyForm().getUnifiedCode())) {
                tvShiBieHao.setText(orderDetailBean.getResult().getInvoiceApplyForm().getUnifiedCode());
            }
        } else {
            llFaPiao.setVisibility(View.GONE);
        }
        //备注
        if (TextUtils.isEmpty(form.getRemark())){
            tvBeiZhu.setText("无");
        }else {
            tvBeiZhu.setText(form.getRemark());
        }
        //实付
        totalAmount = form.getTotalAmount();
        tvHanShuiJinE.setText("￥"+form.getAllRate());
        tvShuiFeie.setText("￥"+form.getTaxFee());
        tvYouHuiJinE.setText("￥"+form.getCouponsFee());
        tvYunFei.setText("￥"+form.getDeliveryFee());
        tvJianMianFeiYong.setText("-￥"+form.getPromotionFee());
        tvShiFu.setText("￥"+totalAmount);
        //取消订单按钮
        if (form.getStatus() == 7 && !"monthpay".equals(form.getPayTypeName())){
            tvQuXiao.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        }else {
            tvQuXiao.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }
        //申请售后按钮
        if (form.getStatus() == 3){
            tvShouHou.setVisibility(View.VISIBLE);
        }else {
            tvShouHou.setVisibility(View.GONE);
        }
        //确认收货
        if (form.getIsPay() == 1){
            tvAaa.setVisibility(View.VISIBLE);
        }else {
            tvAaa.setVisibility(View.GONE);
        }
    }

    /**
     * 封装商品列表
     * @param bean
     */
    private void setGoodsList(OrderDetailBean bean){
        // The response list is copied into a new ArrayList for the adapter; it must be non-null,
        // because addAll throws on null.
        List<OrderDetailBean.ResultBean.ListBean> list = bean.getResult().getList();
        goodsList = new ArrayList<>();
        goodsList.addAll(list);
        // Each load creates a new adapter and layout manager, replacing those from the previous
        // load instead of updating them.
        orderDetailGoodsListAdapter = new OrderDetailGoodsListAdapter(goodsList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(orderDetailGoodsListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                MoveUtils.go(this,ServiceActivity.class);
                break;
                //复制订单号
            case R.id.tv_copy:
                // Copying does nothing until a response has been parsed.
                if (orderDetailBean != null){
                    copy(orderDetailBean.getResult().getForm().getOrderNo());
                }
                break;
            case R.id.tv_qu_xiao://取消订单
                showDialogCancleOrder();
                break;
            case R.id.tv_aaa://确认收货
                showDialogShouHuo();
                break;
            case R.id.tv_shou_hou://申请售后
                // After-sales receives the whole goods list and is skipped until a successful load
                // has set it.
                if (goodsList != null)
                SelectShouHouTypeActivity.toAct(this,goodsList);
                break;
            case R.id.tv_pay:
                // Amount and item count are passed as strings: with totalAmount 12.5 and two goods
                // it sends "12.5" and "2", and before any load it sends "0.0" and "0".
                if (goodsList != null)
                PayOnLineActivity.toAct(this,orderNumber,totalAmount+"",goodsList.size()+"");
                else PayOnLineActivity.toAct(this,orderNumber,totalAmount+"","0");
                break;
            default:
                break;
        }
    }
    /**
     * The positive button sends the confirm-receipt request; the negative listener is empty, so
     * that choice only dismisses the dialog.
     */
    private void showDialogShouHuo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.remind)).setMessage("是否确认收货?")
                .setPositiveButton(getResources().getString(R.string.sure_two), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        queRenShouHuo();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancle_one), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Same dialog pattern as confirm-receipt; only the positive button sends the cancel request.
     */
    private void showDialogCancleOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.remind)).setMessage("取消将不能恢复，是否确认?")
                .setPositiveButton(getResources().getString(R.string.sure_two), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cancleOrder();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancle_one), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 复制方法
     * @param msg
     */
    private void copy(String msg) {
        //获取剪贴板管理器：(剪贴板，Clipboard)
        ClipboardManager clipboardmanager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("simple text", msg);
        // 将ClipData内容放到系统剪贴板里。
        clipboardmanager.setPrimaryClip(mClipData);
        // The success toast is shown once setPrimaryClip returns.
        ToastUtils.makeShortText("复制成功");
    }

    /**
     * 取消订单
     */
    private void cancleOrder() {
        // Unlike the detail request, this one sends no memberId.
        Map<String, String> params = new HashMap<>();
        params.put("method","cancelOrder");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("orderNo", orderNumber);
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i("取消订单的参数：" + logParams.toString());
        HttpUtil.postRequest(orderManageUrl, params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("取消订单的json:" + json);
                CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                if (bean.isSuccess()) {
                    ToastUtils.makeShortText("取消成功");
                    // Reloading refreshes the status text and the cancel, pay, after-sales and
                    // confirm buttons from the server's new state.
                    getOrderDetail();
                } else {
                    ToastUtils.makeShortText(bean.getMessage());
                }

            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * 确认收货
     */
    private void queRenShouHuo() {
        // Uses the same parameter set as the cancel request, with the method set to
        // confirmDelivery.
        Map<String, String> params = new HashMap<>();
        params.put("method","confirmDelivery");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("orderNo", orderNumber);
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i("确认收货的参数：" + logParams.toString());
        HttpUtil.postRequest(orderManageUrl, params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("确认收货的json:" + json);
                CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                if (bean.isSuccess()) {
                    // Success shows no toast; the reloaded details are the only visible result.
                    getOrderDetail();
                } else {
                    ToastUtils.makeShortText(bean.getMessage());
                }

            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }
}
