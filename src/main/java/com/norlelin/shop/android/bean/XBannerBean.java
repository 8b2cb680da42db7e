package com.norlelin.shop.android.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * One banner image: its full URL, handed back to the screen's loadBanner, and a title (may be empty).
 */
public class XBannerBean extends SimpleBannerInfo {
    private String imgUrl;
    private String title;

    public XBannerBean(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
