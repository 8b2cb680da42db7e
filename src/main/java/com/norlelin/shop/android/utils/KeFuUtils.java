/*
 * Opens the customer-service chat only for a signed-in member: without a stored userId it shows a
 * toast and stops. Otherwise it sets the chat SDK's request base, asks for the storage permission
 * and, once that is granted, starts the chat with the stored real name and userId.
 */
package com.norlelin.shop.android.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.luck.picture.lib.tools.SPUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;

/**
 * Opens the customer-service chat for the signed-in member.
 */
public class KeFuUtils {

    public void initKfHelper(Activity activity) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            ToastUtils.makeShortText("请先登录");
            return;
        }
        KfStartHelper helper = new KfStartHelper(activity);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);

        PermissionXUtil.checkPermission(activity, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                // The name and id are read when the permission answer arrives, not earlier.
                String realName = SPUtils.getInstance().getString(Word.realName);
                String userId = SPUtils.getInstance().getString(Word.userId);
                helper.initSdkChat(Word.KE_FU_ACCESSID, realName, userId);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
