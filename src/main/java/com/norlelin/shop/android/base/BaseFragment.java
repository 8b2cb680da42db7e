/*
 * Ties each page's EventBus subscription to onCreate and onDestroy rather than to its view's
 * lifecycle, so messageEventPostThread can be called while the fragment has no view.
 */
package com.norlelin.shop.android.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norlelin.shop.android.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every page: registered on the default EventBus while it exists, each EventBean handed to
 * messageEventPostThread.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING runs the handler on the poster's thread, which need not be the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean event) {
        messageEventPostThread(event);
    }

    public abstract void messageEventPostThread(EventBean eventBean);
}
