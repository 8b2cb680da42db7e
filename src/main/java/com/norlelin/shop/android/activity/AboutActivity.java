/*
 * Fills a fixed about page with a title, the app name and a version label, and closes on the back
 * control. It does nothing with posted events.
 */
package com.norlelin.shop.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.utils.AppUtil;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title_top)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppUtil.getVerName(this));
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * Left empty, so posted events have no effect on this screen.
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
