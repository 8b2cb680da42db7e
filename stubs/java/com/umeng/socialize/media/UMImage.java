package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the share SDK's image (com.umeng.socialize; the SDK is not available here): a thumbnail given by
 * resource or by URL. The platform's plain-text share carries no picture, so it keeps nothing.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
