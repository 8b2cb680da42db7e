package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's SimpleBannerInfo (the XBanner library is not available here): a banner item whose
 * title is empty unless it says otherwise.
 */
public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
