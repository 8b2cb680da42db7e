package com.norlelin.shop.android.httputil;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs to the shop server; every reply reaches its listener on the main thread.
 */
public class HttpUtil {
    /** System property: a server address such as http://127.0.0.1:8080 that replaces each URL's own. */
    public static final String SERVER_SETTING = "shop.server";

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The address a named URL is sent to: as named, or, with the setting shop.server, the same path and
     * query on that server.
     */
    public static String url(String url) {
        String server = System.getProperty(SERVER_SETTING);
        HttpUrl named = HttpUrl.parse(url);
        if (server == null || server.isEmpty() || named == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return named.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** Null values are left out; the others are sent as text. */
    public static void postRequest(String url, Map<String, ?> params, final CallbackListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url(url)).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> listener.onFailure(new Result("网络异常：" + e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                final int code = response.code();
                response.close();
                if (code == 200) {
                    handler.post(() -> listener.onSuccess(body));
                } else {
                    handler.post(() -> listener.onFailure(new Result(Word.SERVER_ERROR + "（" + code + "）")));
                }
            }
        });
    }

    /**
     * Like postRequest, with the reply's envelope as a BaseListBean and its result.list as a list of clazz
     * (empty when the reply has none).
     */
    public static <T> void postRequestGetList(String url, Map<String, Object> params, final Class<T> clazz,
                                              final CallbackListBizListener<T> listener) {
        postRequest(url, params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                BaseListBean baseListBean = new DefaultParser<BaseListBean>().parser(json, BaseListBean.class);
                if (baseListBean == null) {
                    listener.onFailure(new Result(Word.SERVER_ERROR));
                    return;
                }
                JSONObject result = JSON.parseObject(json).getJSONObject("result");
                JSONArray array = result == null ? null : result.getJSONArray("list");
                List<T> list = array == null ? new ArrayList<>() : array.toJavaList(clazz);
                listener.onResult(baseListBean, list);
            }

            @Override
            public void onFailure(Result result) {
                listener.onFailure(result);
            }
        });
    }

    public interface CallbackListBizListener<T> {
        void onResult(BaseListBean baseListBean, List<T> list);

        void onFailure(Result result);
    }
}
