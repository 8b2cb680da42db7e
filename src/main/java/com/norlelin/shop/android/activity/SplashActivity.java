/*
 * Shows the splash layout for about one second, then opens MainActivity and finishes. Back presses
 * are ignored while it waits.
 */
package com.norlelin.shop.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;

public class SplashActivity extends BaseActivity {

    /**
     * With the interval equal to the total time, onFinish fires after about 1000 ms and onTick
     * does nothing.
     */
    private TimeCount timeCount = new TimeCount(1000,1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the window background so only the layout is drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_splash);

        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from opening MainActivity after the splash has been
        // destroyed.
        timeCount.cancel();
    }

    public void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }


    /**
     * Left empty so the back key cannot leave during the wait.
     */
    @Override
    public void onBackPressed() {
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            timeCount.cancel();
            // gotoMain also finishes the splash, so back from MainActivity does not return here.
            gotoMain();
        }
    }
}
