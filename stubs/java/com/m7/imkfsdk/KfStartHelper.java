package com.m7.imkfsdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the customer-service chat SDK, a service that can't be had here: it takes the caller's
 * values and shows that a chat was asked for.
 */
public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        new AlertDialog.Builder(activity)
                .setTitle("在线客服")
                .setMessage("已请求客服会话\n接入号：" + accessId + "\n用户：" + userName + "（" + userId + "）")
                .setPositiveButton("关闭", null)
                .show();
    }
}
