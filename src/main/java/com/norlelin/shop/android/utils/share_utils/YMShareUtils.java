package com.norlelin.shop.android.utils.share_utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norlelin.shop.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page to one platform through umeng. The context must be an Activity.
 */
public class YMShareUtils {

    public static void shareUrl(Context context, SHARE_MEDIA shareMedia, String url, String title, String pic,
                                String desc) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        // Without a picture the bundled logo is the thumbnail.
        if (TextUtils.isEmpty(pic)) {
            umWeb.setThumb(new UMImage(context, R.mipmap.logo_1));
        } else {
            umWeb.setThumb(new UMImage(context, pic));
        }
        umWeb.setDescription(desc);
        new ShareAction((Activity) context).setPlatform(shareMedia).withMedia(umWeb).share();
    }
}
