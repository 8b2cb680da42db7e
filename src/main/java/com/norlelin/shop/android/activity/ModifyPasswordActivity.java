/*
 * Lets the logged-in user change their password. initView shows the stored login id and wires the
 * back and reset buttons. Pressing reset runs modifyPassword, which checks the three inputs
 * locally and then posts the old and new passwords, together with stored session values, to the
 * member endpoint. The reply is parsed as a CodeBean: on success a toast is shown and the screen
 * closes, otherwise the server's or the failure's message is shown.
 */
package com.norlelin.shop.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }

    private void initView() {
        llBack.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvTitleTop.setText("修改密码");
        tvName.setText(SPUtils.getInstance().getString(Word.loginId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_reset:
                modifyPassword();
                break;
        }
    }

    private void modifyPassword() {
        // All inputs are trimmed, so a field holding only spaces counts as empty and surrounding
        // spaces are never part of the password sent.
        String oldPwd = etOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.makeShortText("还未输入原密码");
            return;
        }
        String newPwd = etNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.makeShortText("还未输入新密码");
            return;
        }
        String confirmPwd = etPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.makeShortText("还未再次输入新密码");
            return;
        }

        // Checks run in order and stop at the first failure: old, new and repeated password
        // present, then match, then length. A pair that is both too short and mismatched is
        // reported as a mismatch.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.makeShortText("两次输入的密码不一致");
            return;
        }

        // The bounds are inclusive and apply to the trimmed new password: "abc12" (5 characters)
        // is rejected, a 6- or 20-character value passes, and 21 characters are rejected.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtils.makeShortText("密码长度必须在6到20位之间");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("method", "updatePswInfo");
        // The session values token, accounts and userName are read from SPUtils storage and sent
        // alongside method.
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("oldpwd", oldPwd);
        params.put("newpwd", newPwd);
        // only the parameter names are logged, the values hold passwords and the token
        LogUtil.i("修改密码的参数：" + params.keySet().toString());
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/member.htm",
                params,
                new CallbackListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.i("修改密码的json:" + json);
                        // A null result from the parser is shown as the generic server error;
                        // otherwise isSuccess decides between closing the screen and showing the
                        // server's message.
                        CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                        if (bean == null) {
                            ToastUtils.makeShortText(Word.SERVER_ERROR);
                            return;
                        }
                        if (bean.isSuccess()) {
                            ToastUtils.makeShortText("修改成功");
                            finish();
                        } else {
                            ToastUtils.makeShortText(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Result result) {
                        // Request failures show the message carried by Result and leave the screen
                        // open, so the user can try again.
                        ToastUtils.makeShortText(result.getMessage());
                    }
                });

    }
}
