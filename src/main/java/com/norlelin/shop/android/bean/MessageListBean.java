/*
 * Mirrors one page of a message reply in three layers: code and message for the call, result.page
 * for the count over all pages, and result.list for the messages on this page. The nested classes
 * only hold values; nothing here pages, filters or marks messages read, and every object or list
 * stays null until its setter runs.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * Reply of messageSearch.htm commonMessageSearch: one page of the member's messages.
 */
public class MessageListBean {

    /**
     * A String status, not a boolean success, so compare it with equals rather than ==.
     */
    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private PageBean page;
        /**
         * Holds only this page, so with 23 messages over pages of 10 the third page has 3 rows
         * while totalSize stays 23.
         */
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class PageBean {

            /**
             * Records over all pages; 0 means the member has none of this kind.
             */
            private int totalSize;

            public int getTotalSize() {
                return totalSize;
            }

            public void setTotalSize(int totalSize) {
                this.totalSize = totalSize;
            }
        }

        /**
         * One message. status is "N" while unread and "Y" once read.
         */
        public static class ListBean {

            private String title;
            private String content;
            private String createTime;
            /**
             * Stays null when never set; "N".equals(status) then gives false, where
             * status.equals("N") would throw a NullPointerException.
             */
            private String status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
