/*
 * Offers to share a web link to WeChat chat or WeChat Moments through the Umeng share SDK. The
 * constructor stores the link, title, description and icon URL, then init inflates the layout and
 * attaches the click handlers. Both share handlers build the same UMWeb card from the stored
 * fields and differ only in the target platform. Each starts the share and then dismisses; the
 * close icon only dismisses.
 */
package com.norlelin.shop.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norlelin.shop.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class DialogGoodsDetailsShare extends Dialog {

    private LinearLayout llShareWechat;
    private LinearLayout llShareCircle;
    private ImageView ivClose;

    private String webUrl;
    private String title;
    private String iconUrl;
    private String des;

    /**
     * An Activity is required rather than a plain Context, because the click handlers build
     * ShareAction and UMImage from it.
     */
    public DialogGoodsDetailsShare(@NonNull Activity context, String webUrl, String title, String des, String iconUrl) {
        super(context);
        this.webUrl = webUrl;
        this.title = title;
        this.des = des;
        this.iconUrl = iconUrl;
        init(context);
    }

    private void init(Activity context) {
        // The no-title feature has to be requested before setContentView, or the window refuses
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_details_share);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_radius);

        ivClose = findViewById(R.id.iv_close);
        llShareWechat = findViewById(R.id.ll_share_wechat);
        llShareCircle = findViewById(R.id.ll_share_circle);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb umWeb = new UMWeb(webUrl);//分享链接
                umWeb.setTitle(title);
                // A null or empty iconUrl falls back to the bundled logo_1 image, so the shared
                // card still has a thumbnail.
                if (TextUtils.isEmpty(iconUrl)) {
                    umWeb.setThumb(new UMImage(context, R.mipmap.logo_1));
                } else {
                    umWeb.setThumb(new UMImage(context, iconUrl));
                }
                umWeb.setDescription(des);
                // The share is started before dismiss. No callback is attached, so the dialog
                // closes whether or not the share later goes through.
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).share();
                dismiss();
            }
        });
        // Builds the same card as the chat handler; only SHARE_MEDIA.WEIXIN_CIRCLE differs. A
        // change to the card content must be made in both handlers.
        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb umWeb = new UMWeb(webUrl);//分享链接
                umWeb.setTitle(title);
                if (TextUtils.isEmpty(iconUrl)) {
                    umWeb.setThumb(new UMImage(context, R.mipmap.logo_1));
                } else {
                    umWeb.setThumb(new UMImage(context, iconUrl));
                }
                umWeb.setDescription(des);
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).share();
                dismiss();
            }
        });
    }

}
