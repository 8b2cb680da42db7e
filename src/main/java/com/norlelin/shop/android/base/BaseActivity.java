/*
 * Gives each screen an EventBus subscription tied to its lifecycle. The onEvent method here also
 * supplies the @Subscribe method that EventBus requires of any registered object, so subclasses
 * need none of their own.
 */
package com.norlelin.shop.android.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norlelin.shop.android.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen: registered on the default EventBus while it exists, each EventBean handed to
 * messageEventPostThread.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen during its
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING delivers on the thread that posted, so messageEventPostThread may run off the main
     * thread and must switch threads before touching views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean event) {
        messageEventPostThread(event);
    }

    public abstract void messageEventPostThread(EventBean event);
}
