/*
 * Shows one image in a screen that only has a back action. toAct passes the image path as the
 * "url" extra, and initView prepends a fixed image host to it before loading it into ivIcon
 * through GlideEngine.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.utils.GlideEngine;

public class BigImageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * url must be a path relative to the image host, since initView adds the host in front; a null
     * url turns into the text "null" when concatenated.
     */
    public static void toAct(Activity activity, String url) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; tvRight is given this listener but its clicks do nothing.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    private void initView() {
        llBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        String url = getIntent().getStringExtra("url");
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(this, "https://images.example/" + url, ivIcon);
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
