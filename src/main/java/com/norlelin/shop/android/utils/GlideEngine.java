/*
 * Loads remote images into views through Glide, passing each address through HttpUtil.url first so
 * that images come from the same configured server as the app's requests.
 */
package com.norlelin.shop.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlelin.shop.android.httputil.HttpUtil;

public class GlideEngine {

    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(HttpUtil.url(url)).into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // The circle-crop option crops the loaded image to a circle before it is shown.
        Glide.with(context).load(HttpUtil.url(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
