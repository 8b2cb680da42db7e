/*
 * Shows an order's number, amount and count of goods taken from the Intent extras, loads the pay
 * methods for that order into a list, and, once the user has picked one and tapped pay, asks for a
 * pay code. toAct starts the screen with the three extras that initView reads, and initView
 * connects the adapter to payMethodList before sending the first request. The adapter's click
 * callback only records selectPosition; onClick later uses that index to look up the chosen
 * method's pay type. A successful pay-code reply starts PayCodeActivity with the raw reply, the
 * pay type and the order number, then closes this screen.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.PayMethodAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.GetErWeiCodeBean;
import com.norlelin.shop.android.bean.PayMethodBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order online: shows the order number, amount and number of goods, lists the pay methods, and
 * for the chosen one asks for a pay code, which PayCodeActivity shows.
 */
public class PayOnLineActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rv_pay_method)
    RecyclerView rvPayMethod;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Read once in initView, then sent with both requests and passed on to PayCodeActivity.
     */
    private String orderNo;
    /**
     * The same list object the adapter was built with. It is cleared and refilled in place, never
     * replaced, so the adapter still sees the new rows after notifyDataSetChanged.
     */
    private ArrayList<PayMethodBean.ResultBean.ListBean> payMethodList;
    private PayMethodAdapter payMethodAdapter;
    /** The chosen pay method, -1 while none is chosen. */
    private int selectPosition = -1;

    /**
     * The extras are strings stored under "orderNo", "amount" and "goodsCount". initView reads
     * them under the same keys, so both places must change together. Amount and count are shown
     * exactly as given, with no formatting.
     */
    public static void toAct(Activity activity, String orderNo, String amount, String goodsCount) {
        Intent intent = new Intent(activity, PayOnLineActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("amount", amount);
        intent.putExtra("goodsCount", goodsCount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_on_line);
        // Must follow setContentView, because the bindings look up views in the layout just set.
        // It must also come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("在线支付");
        llBack.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        tvOrderNum.setText("订单编号：" + orderNo);
        tvMoney.setText("￥" + getIntent().getStringExtra("amount"));
        // For example, goodsCount "3" is shown as "共3种产品" (3 kinds of products).
        tvGoodsNum.setText("共" + getIntent().getStringExtra("goodsCount") + "种产品");
        payMethodList = new ArrayList<>();
        payMethodAdapter = new PayMethodAdapter(payMethodList, this, new PayMethodAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Only the index is kept; the pay type is read from payMethodList when pay is
                // tapped.
                selectPosition = position;
            }
        });
        rvPayMethod.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPayMethod.setAdapter(payMethodAdapter);
        // Sent after the adapter is attached, so the reply can refresh a list that is already on
        // screen.
        getPayMethod();
    }

    /**
     * 获取支付方式
     */
    private void getPayMethod() {
        // The request carries the method name, the session values stored in SPUtils under the Word
        // keys, and the order number.
        Map<String, String> map = new HashMap<>();
        map.put("method", "getPayMethodList");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("orderNo", orderNo);
        LogUtil.i("支付方式的参数：" + orderNo);
        HttpUtil.postRequest("https://api.storefront.example/shop/app/v1/shopping.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("支付方式的json:" + json);
                // A null parse result is reported as a server error. A parsed reply that is not a
                // success shows the server's own message.
                PayMethodBean bean = new DefaultParser<PayMethodBean>().parser(json, PayMethodBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (bean.isSuccess()) {
                    payMethodList.clear();
                    // Replaces the old rows. If the reply lists 3 methods, the list then holds
                    // exactly those 3, in reply order.
                    payMethodList.addAll(bean.getResult().getList());
                    payMethodAdapter.notifyDataSetChanged();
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
     * 获取支付码，成功后打开扫码支付页
     */
    private void getPayCode(final String payType) {
        // payType comes from the chosen list item; pageType is always "android".
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payType", payType);
        map.put("pageType", "android");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        LogUtil.i("支付码的参数：" + orderNo + " " + payType);
        HttpUtil.postRequest("https://api.storefront.example:90/to/pay", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("支付码的json:" + json);
                // The reply is parsed only to check for success. The raw json string is what gets
                // passed on, so PayCodeActivity reads the full reply itself.
                GetErWeiCodeBean bean = new DefaultParser<GetErWeiCodeBean>().parser(json, GetErWeiCodeBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (bean.isSuccess()) {
                    Intent intent = new Intent(PayOnLineActivity.this, PayCodeActivity.class);
                    intent.putExtra("json", json);
                    intent.putExtra("which", payType);
                    intent.putExtra("orderNum", orderNo);
                    startActivity(intent);
                    // Finishing here means going back from the pay-code page skips this screen.
                    finish();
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay:
                // -1 means no row has been tapped since the screen opened.
                if (selectPosition == -1) {
                    ToastUtils.makeShortText("请选择支付方式");
                } else {
                    // selectPosition is an index into payMethodList as the adapter last showed it.
                    getPayCode(payMethodList.get(selectPosition).getPayType());
                }
                break;
        }
    }

    /**
     * Overrides BaseActivity's event hook; this screen does nothing with any event.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
