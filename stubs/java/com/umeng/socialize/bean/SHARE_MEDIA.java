package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's platforms (com.umeng.socialize; the SDK is not available here).
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), SINA("新浪微博"), QQ("QQ");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The platform's name as a user knows it. */
    public String getLabel() {
        return label;
    }
}
