/*
 * Shows a payment code for one order and polls the server until the payment is confirmed or a time
 * budget runs out. initView reads the signed JSON, the payment kind and the order number from the
 * intent. It then shows the code either as a QR image or as a web page, and both paths end in
 * startLunXun. From there mHandler and getCodePayResult form a loop: each delayed CODE_PAY_RESULT
 * message sends one query, and each unsuccessful reply schedules the next one while haveGoTime is
 * below maxTime. A confirmed payment opens PaySuccessActivity; an exhausted budget or either back
 * action goes through onPayFail to the order list.
 */
package com.norlelin.shop.android.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.CodePayResultBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.GetErWeiCodeBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.CreateCodeUtils;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.DensityUtils;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.MoveUtils;
import com.norlelin.shop.android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PayCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wv_code)
    WebView wvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;

    //扫码的签名
    private String json;
    //微信扫码还是支付宝扫码 "wxqrcod"或者"aliqrcod"
    private String which;
    private ProgressDialog dialog;
    /**
     * The message code every poll is scheduled and cancelled with; removeMessages only stops
     * messages carrying this value.
     */
    private static final int CODE_PAY_RESULT = 3;
    private String orderNum;//订单编号
    //轮询支付结果的最长时间和每次查询的间隔
    private int maxTime = 60 * 1000 * 5;
    private int delayTime = 5 * 1000;
    /**
     * Milliseconds of polling already scheduled; it is checked against maxTime (300000) before
     * each new query is queued and reset to 0 by cancleLunXun.
     */
    private int haveGoTime = 0;
    //生成二维码的宽高
    private int QR_WIDTH;
    private int QR_HEIGHT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_code);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("扫码支付");
        llBack.setOnClickListener(this);
        json = getIntent().getStringExtra("json");
        which = getIntent().getStringExtra("which");
        orderNum = getIntent().getStringExtra("orderNum");
        // 200 dp is converted to pixels so the QR image keeps the same physical size on any screen
        // density.
        QR_WIDTH = DensityUtils.dp2px(this, 200);
        QR_HEIGHT = DensityUtils.dp2px(this, 200);
        // Any other value matches no case, so nothing is shown and no polling starts.
        switch (which) {
            case "wxqrcod"://微信扫码支付
                wxCodePay(json);
                break;
            case "aliqrcod"://支付宝扫码
                aliCodePay(json);

                break;
        }
    }

    /**
     * The web view shows the page whose address is the parsed result data. A parse failure or
     * isSuccess false returns before startLunXun, so no query is ever sent and only back leaves
     * the screen.
     */
    private void aliCodePay(String json) {
        ivCode.setVisibility(View.GONE);
        wvCode.setVisibility(View.VISIBLE);
        DefaultParser<GetErWeiCodeBean> parser = new DefaultParser<>();
        GetErWeiCodeBean bean = parser.parser(json, GetErWeiCodeBean.class);
        if (bean == null || !bean.isSuccess()) {
            return;
        }
        String url = bean.getResult().getData();
        //初始化web view
        initWebview(url);
        //开始轮询
        startLunXun();
    }

    /**
     * Same parse and early return as aliCodePay, but the result data is drawn as a QR image of
     * QR_WIDTH by QR_HEIGHT into ivCode.
     */
    private void wxCodePay(String json) {
        ivCode.setVisibility(View.VISIBLE);
        wvCode.setVisibility(View.GONE);
        DefaultParser<GetErWeiCodeBean> parser = new DefaultParser<>();
        GetErWeiCodeBean bean = parser.parser(json, GetErWeiCodeBean.class);
        if (bean == null || !bean.isSuccess()) {
            return;
        }
        String url = bean.getResult().getData();
        CreateCodeUtils.createQRImage(url, QR_WIDTH, QR_HEIGHT, ivCode);
        //开始轮询
        startLunXun();
    }

    /**
     * 开始轮询
     */
    private void startLunXun() {
        //开始查询支付结果
        mHandler.sendEmptyMessageDelayed(CODE_PAY_RESULT, delayTime);
        // The counter is set to 5000 after the first message is queued, so it already counts that
        // wait. Query k runs with haveGoTime at 5000 times k and only reschedules while that is
        // under 300000, so the 60th unsuccessful reply calls onPayFail.
        haveGoTime = 0;
        haveGoTime += delayTime;
    }

    /**
     * 查询扫码的支付结果
     */
    private void getCodePayResult() {
        // The query sends the order number and reuses which as payType, plus a fixed pageType.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNum);
        map.put("payType", which);
        map.put("pageType", "android");
        LogUtil.i("扫码支付的参数：" + map.toString());
        HttpUtil.postRequest("https://api.storefront.example:90/to/pay/query", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // A reply that comes after the screen was left starts nothing more.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LogUtil.i("扫码支付的json:" + json);
                DefaultParser<CodePayResultBean> parser = new DefaultParser<>();
                CodePayResultBean bean = parser.parser(json, CodePayResultBean.class);
                // isSuccess says the query itself worked, and isPaySuccess says the order is paid;
                // an unpaid order and a failed query follow the same retry rule.
                if (bean.isSuccess()) {
                    if (bean.getResult().isPaySuccess()) {
                        //支付成功
                        ToastUtils.makeShortText("支付成功");
                        //不再查询
                        mHandler.removeMessages(CODE_PAY_RESULT);
                        //支付成功后的处理
                        onPaySuccess();
                    } else {
                        //支付失败
                        if (haveGoTime < maxTime) {
                            //5秒后再查询
                            mHandler.sendEmptyMessageDelayed(CODE_PAY_RESULT, delayTime);
                            LogUtil.i("haveGoTime:" + haveGoTime);
                            haveGoTime += delayTime;
                        } else {
                            //所有的支付失败后的处理
                            onPayFail();
                        }
                    }
                } else {
                    //查询失败
                    if (haveGoTime < maxTime) {
                        //5秒后再查询
                        mHandler.sendEmptyMessageDelayed(CODE_PAY_RESULT, delayTime);
                        // Each wait starts when a reply arrives, so real elapsed time exceeds
                        // haveGoTime by the time the requests take.
                        LogUtil.i("haveGoTime:" + haveGoTime);
                        haveGoTime += delayTime;
                    } else {
                        //所有的支付失败后的处理
                        onPayFail();
                    }
                }
            }

            @Override
            public void onFailure(Result result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The server's message is shown on every failed request, so repeated failures show
                // repeated toasts.
                ToastUtils.makeShortText(result.getMessage());
                // A failed request spends the same time budget as an unsuccessful query.
                if (haveGoTime < maxTime) {
                    mHandler.sendEmptyMessageDelayed(CODE_PAY_RESULT, delayTime);
                    haveGoTime += delayTime;
                } else {
                    onPayFail();
                }
            }
        });
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        // Polling is cancelled before leaving so that no queued query runs after
        // PaySuccessActivity is opened.
        cancleLunXun();
        LogUtil.i("PayCodeActivity_onPayResult()_OrderListActivity");
        PaySuccessActivity.toAct(PayCodeActivity.this, orderNum, which);
        finish();
    }

    /**
     * 支付失败时的处理
     */
    private void onPayFail() {
        // This path handles an exhausted budget, the title-bar back button and the system back
        // key, so leaving early always lands on the order list instead of the previous screen.
        cancleLunXun();
        //跳转到订单列表
        LogUtil.i("PayCodeActivity_onPayFail_OrderListActivity");
        MoveUtils.go(this, OrderListActivity.class);
        finish();
    }

    /**
     * 不再轮询
     */
    private void cancleLunXun() {
        LogUtil.i("cancleLunXun()");
        // This runs on both outcomes and again from onDestroy; removing messages when none are
        // queued has no effect.
        haveGoTime = 0;
        //不再查询
        mHandler.removeMessages(CODE_PAY_RESULT);
    }

    /**
     * 初始化web view
     */
    private void initWebview(String url) {
        // Script runs in the loaded page, and MyWebViewClient handles certificate errors and
        // links.
        wvCode.getSettings().setJavaScriptEnabled(true);
        wvCode.setWebViewClient(new MyWebViewClient());
        // 设置UA
        wvCode.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2272.118 Safari/537.36");
        wvCode.loadUrl(url);
        // The dialog is indeterminate and can be cancelled; onPageFinished dismisses it.
        dialog = ProgressDialog.show(this, null, "正在加载中。。。", true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onPayFail();
                break;
        }
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

    //声明一个Handler对象，复写handleMessage方法
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each queued CODE_PAY_RESULT message sends exactly one query.
            if (msg.what == CODE_PAY_RESULT) {
                getCodePayResult();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending poll messages are dropped here, and a request already in flight is stopped by
        // the isFinishing check in its callbacks.
        cancleLunXun();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back also goes to the order list through onPayFail.
        onPayFail();
    }


    class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时不加载页面
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps every navigation inside wvCode.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs for every finished page, including later links; dismissing a dialog that
            // is no longer showing has no effect.
            dialog.dismiss();
            super.onPageFinished(view, url);

        }
    }
}
