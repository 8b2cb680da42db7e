package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's banner-info type (the XBanner library is not available here): what one banner item
 * offers, its image and its title.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
