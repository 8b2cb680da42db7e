/*
 * Shows short or long toasts through the application context, so callers need no activity and a
 * toast can outlive a closing screen.
 */
package com.norlelin.shop.android.utils;

import android.widget.Toast;

import com.norlelin.shop.android.base.BaseApplication;

public class ToastUtils {

    public static void makeShortText(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongText(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
