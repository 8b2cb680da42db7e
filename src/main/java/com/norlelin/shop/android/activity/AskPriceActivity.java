/*
 * Collects an enquiry made of a phone number (prefilled from the stored loginId), a name and a
 * message, then posts it to the server. askPrice first requires a stored userId, then checks the
 * trimmed fields in the order phone, name, message and stops with a toast at the first empty one.
 * On a success code it shows a toast and closes the form. The customer-service row starts a
 * KeFuUtils helper, and the phone row only shows a toast.
 */
package com.norlelin.shop.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.KeFuUtils;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class AskPriceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_word)
    EditText etWord;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.rv_ke_fu)
    RelativeLayout rvKeFu;
    @BindView(R.id.rv_phone)
    RelativeLayout rvPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_price);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only starts the screen; the form needs no extras.
     */
    public static void toAct(Context context){
        context.startActivity(new Intent(context,AskPriceActivity.class));
    }

    private void initView() {
        tvTitleTop.setText("移动询价表单");
        llBack.setOnClickListener(this);

        tvAsk.setOnClickListener(this);
        rvPhone.setOnClickListener(this);
        rvKeFu.setOnClickListener(this);
        // Prefill only; the user can change the number, and askPrice reads whatever the field
        // holds.
        etPhone.setText(SPUtils.getInstance().getString(Word.loginId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.tv_ask: {
                //立即询价
                askPrice();
                break;
            }
            case R.id.rv_ke_fu: {
                // A new KeFuUtils is created on each tap, and nothing from it is kept in this
                // activity.
                KeFuUtils keFuUtils = new KeFuUtils();
                keFuUtils.initKfHelper(AskPriceActivity.this);
                break;
            }
            case R.id.rv_phone: {
                ToastUtils.makeShortText("拨打电话");
                break;
            }
            default:
                break;
        }
    }

    private void askPrice() {

        // With no userId, login opens and the typed text stays in the form; nothing is sent, and
        // the request is not repeated after login.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            startActivity(new Intent(AskPriceActivity.this, AccountLoginActivity.class));
            return;
        }

        // Trimming makes input of only spaces count as empty in the checks below.
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String word = etWord.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeShortText("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeShortText("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(word)) {
            ToastUtils.makeShortText("请输入留言");
            return;
        }

        // The form maps onto the request as description = message, contact = phone, remark = name,
        // alongside the session token, accounts and userName.
        Map map = new HashMap<>();
        map.put("method", "createEnquiry");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("description", word);
        map.put("contact", phone);
        map.put("remark", name);

        // The token is removed from the logged copy only; the request still carries it.
        Map logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("立即询价的参数：" + logMap.toString());
        HttpUtil.postRequest("https://shop.example/shop/app/v1/feedbackManage.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("立即询价的json:" + json);
                CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                // Only a success code closes the form; any other code shows the server's message
                // and keeps the input for another try.
                if (bean.isSuccess()) {
                    ToastUtils.makeShortText("询价成功");
                    finish();
                } else {
                    ToastUtils.makeShortText(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                // On a network or HTTP failure the form stays open with its input.
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Events posted to this screen are ignored.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
