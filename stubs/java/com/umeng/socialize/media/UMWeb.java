package com.umeng.socialize.media;

/**
 * Stand-in for the share SDK's web page (com.umeng.socialize; the SDK is not available here): a link with its
 * title and description (the platform's plain-text share carries no thumbnail).
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
