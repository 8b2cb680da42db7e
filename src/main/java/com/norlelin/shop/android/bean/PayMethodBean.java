/*
 * Mirrors the reply that lists pay methods: success and message for the call, then result.list
 * with one entry per method, each giving a display name, an icon path and the payType key. Nothing
 * here filters or orders the methods; the list stays null until set.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * The pay methods offered for an order.
 */
public class PayMethodBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
        /**
         * Kept in the order it was set; nothing here drops duplicates, so two entries with the
         * same payType both stay.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Display text for the method, kept apart from the payType key.
             */
            private String name;
            /**
             * Path of the method's icon, null until set.
             */
            private String mainImgPath;
            /** "wxqrcod" or "aliqrcod": the pay code to ask for, and PayCodeActivity's "which". */
            private String payType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMainImgPath() {
                return mainImgPath;
            }

            public void setMainImgPath(String mainImgPath) {
                this.mainImgPath = mainImgPath;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }
    }
}
