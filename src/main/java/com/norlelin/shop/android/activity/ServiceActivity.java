/*
 * Shows the customer-service screen with a title, the app version, and the phone, QQ and
 * public-account values read from SPUtils under Word keys. Only the back button reacts to taps.
 */
package com.norlelin.shop.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.utils.AppUtil;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_gong_zhong_hao)
    TextView tvGongZhongHao;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("客服");
        llBack.setOnClickListener(this);


        // The version line is set only when AppUtil returns a non-empty name, with a V prefix, so
        // "1.2" shows as "V1.2". Otherwise the layout's own text stays.
        String verName = AppUtil.getVerName(ServiceActivity.this);
        if (!TextUtils.isEmpty(verName)) {
            tvVersion.setText("V" + verName);
        }


        // These contact values are displayed exactly as stored; this screen does not fetch or
        // check them.
        tvPhone.setText(SPUtils.getInstance().getString(Word.serviceTel));
        tvQq.setText(SPUtils.getInstance().getString(Word.serviceQq));
        tvGongZhongHao.setText(SPUtils.getInstance().getString(Word.publicAccount));
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }

    @Override
    public void onClick(View view) {
        // Only llBack has this listener set, so back is the only case handled.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
