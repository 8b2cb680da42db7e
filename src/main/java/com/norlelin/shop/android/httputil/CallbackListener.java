package com.norlelin.shop.android.httputil;

/**
 * The reply of one request, delivered on the main thread.
 */
public interface CallbackListener {
    void onSuccess(String json);

    void onFailure(Result result);
}
