/*
 * Lets the user add a new invoice header or edit and delete an existing one. When an InvoiceBean
 * arrives under the "data" extra, init shows the delete button and getDetails fetches the full
 * record, which setInvoice copies into the six text fields; without that extra the form starts
 * empty. Submit and the delete confirmation both post to the manage endpoint with the stored token
 * and accounts, and the stored bean supplies the id that marks a submit as an edit and names the
 * record to delete. Failed requests and rejected replies show as toasts, and the screen finishes
 * only after a successful submit or delete.
 */
package com.norlelin.shop.android.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.InvoiceBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

//添加或编辑发票抬头
public class InvoiceAddOrEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_taxes_number)
    EditText etTaxesNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_sumit)
    TextView tvSumit;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * Record passed in by the list screen, null in add mode; getDetails and deleteInvoice read its
     * id without a null check, so they assume edit mode.
     */
    private InvoiceBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add_or_edit);
        // Views must be bound before init, because init uses them straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        llBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setText("添加");
        tvTitleTop.setText("编辑发票抬头");
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        llAgree.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSumit.setOnClickListener(this);

        //传入已有发票时为编辑模式
        bean=(InvoiceBean)getIntent().getSerializableExtra("data");
        if(bean!=null){
            tvDelete.setVisibility(View.VISIBLE);
            // The fields stay empty until the details reply arrives; the values already held by
            // the passed bean are not used to fill them.
            getDetails();
        }
    }


    /**
     * 发票详情
     * */
    private void getDetails() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("method", "invoiceInfo");
        stringObjectMap.put("token", SPUtils.getInstance().getString(Word.token));
        stringObjectMap.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        stringObjectMap.put("id", bean.getId());
        HttpUtil.postRequest("https://mall.example/shop/app/v1/invoiceSearch.htm", stringObjectMap, new CallbackListener() {
            @Override
            public void onSuccess(String jsonData) {
                // The reply is parsed twice: first into BaseListBean only to read the success flag
                // and message, then as a raw JSON tree to pull result.form, which holds the single
                // record.
                BaseListBean baseListBean = JSON.parseObject(jsonData, BaseListBean.class);
                if (baseListBean.isSuccess()) {
                    InvoiceBean listBean = JSON.parseObject(jsonData).getJSONObject("result")
                            .getJSONObject("form").toJavaObject(InvoiceBean.class);
                    setInvoice(listBean);
                } else {
                    // A rejected lookup leaves the form as it is and only shows the server
                    // message.
                    ToastUtils.makeShortText(baseListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * 填充发票信息
     * */
    private void setInvoice(InvoiceBean listBean) {
        // Server keys map to inputs as invoiceTitle to title, unifiedCode to tax number, and
        // regAddress, regTel, bankName, bankAccount to address, phone, bank and account; submit
        // sends back the same keys.
        etTitle.setText(listBean.getInvoiceTitle());
        etTaxesNumber.setText(listBean.getUnifiedCode() );
        etAddress.setText(listBean.getRegAddress() );
        etPhone.setText(listBean.getRegTel());
        etBank.setText(listBean.getBankName());
        etBankNumber.setText(listBean.getBankAccount());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_delete:
                // Deletion needs confirmation: only the positive button calls deleteInvoice, and
                // the negative one just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确定删除吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteInvoice();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.tv_sumit:
                submit();
                break;
        }
    }


    /**删除发票*/
    private void deleteInvoice(){
        // Posts method delete with the record id. On success it toasts and finishes, and the list
        // screen's onResume then reloads without the deleted row.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("method", "delete");
        stringObjectMap.put("token", SPUtils.getInstance().getString(Word.token));
        stringObjectMap.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        stringObjectMap.put("id", bean.getId());
        HttpUtil.postRequest("https://mall.example/shop/app/v1/invoiceManage.htm", stringObjectMap, new CallbackListener() {
            @Override
            public void onSuccess(String jsonData) {
                BaseListBean baseListBean = JSON.parseObject(jsonData, BaseListBean.class);
                if (baseListBean.isSuccess()) {
                    ToastUtils.makeShortText("删除成功");
                    finish();
                } else {
                    // When the server rejects the delete, the screen stays open on the same
                    // record.
                    ToastUtils.makeShortText(baseListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    private void submit(){
        // Every field is read as a plain string. Only title and tax number are checked, so the
        // other four can be sent blank.
        String title=etTitle.getText().toString();
        String taxesNumber=etTaxesNumber.getText().toString();
        String address=etAddress.getText().toString();
        String phone=etPhone.getText().toString();
        String bank=etBank.getText().toString();
        String bankNumber=etBankNumber.getText().toString();

        // Checks stop at the first empty required field, so an empty title hides a missing tax
        // number until the next tap.
        if(TextUtils.isEmpty(title)){
            ToastUtils.makeShortText("请填写发票抬头");
            return;
        }
        if(TextUtils.isEmpty(taxesNumber)){
            ToastUtils.makeShortText("统一社会信用代码");
            return;
        }

        // One map serves both modes: method create, userName and the six fields, with the id added
        // only when a bean was passed in.
        Map<String, Object> params = new HashMap<>();
        params.put("method","create");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("invoiceTitle",title);
        params.put("unifiedCode",taxesNumber);
        params.put("regAddress",address);
        params.put("regTel",phone);
        params.put("bankName",bank);
        params.put("bankAccount",bankNumber);
        //编辑时带上发票id
        if(bean!=null) {
            params.put("id", bean.getId());
        }
        HttpUtil.postRequest("https://mall.example/shop/app/v1/invoiceManage.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String jsonData) {
                BaseListBean baseListBean = JSON.parseObject(jsonData, BaseListBean.class);
                if (baseListBean.isSuccess()) {
                    // On success the server's own message is shown and the screen finishes. On
                    // rejection the same kind of toast appears, but the form stays open for
                    // correction.
                    ToastUtils.makeShortText(baseListBean.getMessage());
                    finish();
                } else {
                    ToastUtils.makeShortText(baseListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText( result.getMessage());
            }
        });

    }


    /**
     * Overrides the base event hook with an empty body, so posted events are ignored here.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
