/*
 * Reads an account and a password, checks that both are non-blank, and posts them as a login
 * request. On a successful reply it stores the returned form through SaveLoginMsgUtils and closes.
 * Validation, the request and the reply handling run in order inside login(), which only the login
 * button triggers. The two input fields are looked up once in onCreate and read on each attempt.
 * Server refusals and network failures show as toasts and leave the screen open for another try.
 */
package com.norlelin.shop.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.SaveLoginMsgUtils;
import com.norlelin.shop.android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with account and password; on success the session is stored and the user is back on the
 * screen that opened this one.
 */
public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {
    EditText etAccount;
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        ((TextView) findViewById(R.id.tv_title_top)).setText("登录");
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            login();
        }
    }

    /**
     * Both inputs are trimmed before the checks, so an entry of only spaces counts as empty and is
     * never sent. The account check comes first, so with both fields empty only the account prompt
     * shows.
     */
    private void login() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.makeShortText("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.makeShortText("请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "login");
        map.put("loginId", account);
        map.put("password", password);
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/member.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // The reply's success flag picks the branch. getBooleanValue gives false when the
                // key is absent, so such a reply falls through to the message toast.
                JSONObject reply = JSON.parseObject(json);
                if (reply.getBooleanValue("success")) {
                    // The session is taken from result.form of the reply and saved before the
                    // screen closes.
                    SaveLoginMsgUtils.saveLoginMsg(reply.getJSONObject("result").getJSONObject("form"));
                    ToastUtils.makeShortText("登录成功");
                    finish();
                } else {
                    ToastUtils.makeShortText(reply.getString("message"));
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
