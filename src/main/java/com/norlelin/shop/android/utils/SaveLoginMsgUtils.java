package com.norlelin.shop.android.utils;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;

/**
 * The signed-in member's session, stored under the keys that the screens read.
 */
public class SaveLoginMsgUtils {
    private static final String[] KEYS = {Word.token, Word.userId, Word.memberId, Word.accounts, Word.userName,
            Word.loginId, Word.realName, Word.petName, Word.sex, Word.birthday, Word.mainImgPath, Word.serviceTel,
            Word.serviceQq, Word.publicAccount};

    /** Stores every key from the sign-in reply's form. */
    public static void saveLoginMsg(JSONObject form) {
        for (String key : KEYS) {
            SPUtils.getInstance().put(key, form.getString(key) == null ? "" : form.getString(key));
        }
    }

    public static void loginOut() {
        for (String key : KEYS) {
            SPUtils.getInstance().put(key, "");
        }
    }
}
