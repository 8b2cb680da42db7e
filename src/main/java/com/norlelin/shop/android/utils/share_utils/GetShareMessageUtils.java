/*
 * Posts a getShareMessage form built from the stored session fields through HttpUtil and maps the
 * reply's result object onto a ShareMessageBean. The caller's OnFinish is called once per request,
 * on the main thread where HttpUtil delivers. Success needs a parseable reply, success set to
 * true, a result object and a data object inside it.
 */
package com.norlelin.shop.android.utils.share_utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.Word;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the share content (link, title, picture, description) from the server.
 */
public class GetShareMessageUtils {

    public interface OnFinish {
        /** On the main thread; shareMessageBean is null when isSuccess is false. */
        void onFinish(boolean isSuccess, ShareMessageBean shareMessageBean);
    }

    public static void getShareMessage(final OnFinish onFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getShareMessage");
        // Session values that SPUtils gives as null are left out of the form by postRequest.
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/member.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("分享信息的json:" + json);
                ShareMessageBean bean = null;
                try {
                    JSONObject reply = JSON.parseObject(json);
                    // getBooleanValue reads a missing success as false, so such a reply yields no
                    // bean.
                    if (reply.getBooleanValue("success") && reply.getJSONObject("result") != null) {
                        bean = reply.getJSONObject("result").toJavaObject(ShareMessageBean.class);
                    }
                } catch (RuntimeException e) {
                    // Text that is not JSON, or a result that does not map onto the bean, is only
                    // logged and ends as a failure.
                    LogUtil.i("unparsable reply: " + json);
                }
                // isSuccess is true only when data is present, so a caller that checks it can read
                // getData() directly.
                onFinish.onFinish(bean != null && bean.getData() != null, bean);
            }

            @Override
            public void onFailure(Result result) {
                // Network and HTTP errors reach the caller only as false, without the message.
                onFinish.onFinish(false, null);
            }
        });
    }
}
