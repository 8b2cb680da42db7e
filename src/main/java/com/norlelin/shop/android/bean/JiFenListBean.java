/*
 * Mirrors one page of a points reply in three layers: code and message for the call, result.page
 * for the count over all pages, and result.list for this page's records. The nested classes only
 * hold values; nothing here pages, sums or sorts, and every object or list stays null until its
 * setter runs.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * Reply of scoreSearch.htm queryScore: one page of the member's points records.
 */
public class JiFenListBean {

    /**
     * Unlike the replies that carry a boolean success, this status is a String, so compare it with
     * equals rather than ==.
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
         * Holds only the current page, so its size can be smaller than totalSize; for example 25
         * records over pages of 10 give a last page of 5.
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
             * Records over all pages; 0 means the member has none.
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
         * One points record: score is positive when points were earned, negative when spent.
         */
        public static class ListBean {

            /**
             * An int, so a record whose score was never set reads 0, neither earned nor spent.
             */
            private int score;
            private String remark;
            private String orderNo;
            private String createTime;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
