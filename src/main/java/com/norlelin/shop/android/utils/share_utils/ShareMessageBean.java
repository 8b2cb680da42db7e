/*
 * A fastjson target for the result object of the share reply. The outer bean holds one data
 * object, whose four strings are filled through the setters from the JSON keys url, title, pic and
 * desc.
 */
package com.norlelin.shop.android.utils.share_utils;

/**
 * What the server gives to share: the link, its title, picture and description.
 */
public class ShareMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so fastjson can create it without an outer instance; each field stays null when its
     * key is absent from the reply.
     */
    public static class DataBean {
        private String url;
        private String title;
        private String pic;
        private String desc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
