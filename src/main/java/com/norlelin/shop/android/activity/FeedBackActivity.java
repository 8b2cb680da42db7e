/*
 * Collects a feedback type, text and contact, and posts them as a create request together with the
 * stored session values. The type is not typed in; it is set from a FeedBackTypeDialog when that
 * dialog is dismissed. The contact field starts out holding the stored login id. Submitting
 * without a stored user id opens the login screen instead of sending. Nothing is sent until all
 * three fields are non-blank, and a successful reply closes the screen.
 */
package com.norlelin.shop.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.tools.SPUtils;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.dialog.FeedBackTypeDialog;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: a type chosen through FeedBackTypeDialog, the text and a contact, sent to the server.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    TextView tvType;
    EditText etContent;
    EditText etContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ((TextView) findViewById(R.id.tv_title_top)).setText("意见反馈");
        tvType = findViewById(R.id.tv_type);
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        // Pre-fills the contact with the saved login id; the user can still edit or clear it.
        etContact.setText(SPUtils.getInstance().getString(Word.loginId));
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_type).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.ll_type) {
            showTypeDialog();
        } else if (v.getId() == R.id.tv_submit) {
            feedBack();
        }
    }

    /**
     * The listener reads the dialog's typeStr after the dialog closes. An empty or null choice
     * leaves the previous label in place, so closing without a choice does not wipe an earlier
     * selection.
     */
    private void showTypeDialog() {
        final FeedBackTypeDialog dialog = new FeedBackTypeDialog(this);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!TextUtils.isEmpty(dialog.typeStr)) {
                    tvType.setText(dialog.typeStr);
                }
            }
        });
    }

    private void feedBack() {
        // A missing user id is taken as not signed in. The login screen opens and the entries stay
        // in place, to be sent on a later tap.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            startActivity(new Intent(this, AccountLoginActivity.class));
            return;
        }
        // The type comes from the label text, which holds whatever the dialog last set. The checks
        // then run type, content, contact and stop at the first blank field.
        String type = tvType.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.makeShortText("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.makeShortText("请输入反馈内容");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.makeShortText("请输入联系方式");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("method", "create");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("type", type);
        params.put("description", content);
        params.put("contact", contact);
        HttpUtil.postRequest("https://shop.example/shop/app/v1/feedbackManage.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // A null parse result is reported with the general server-error text rather than a
                // reply message.
                CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                // Only an explicit success closes the screen. Otherwise the server's message is
                // shown and the entries are kept for another try.
                if (bean.isSuccess()) {
                    ToastUtils.makeShortText("提交成功");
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
    public void messageEventPostThread(EventBean event) {

    }
}
