/*
 * Carries a paid-or-not answer in two layers: success for the call itself and result.paySuccess
 * for the order.
 */
package com.norlelin.shop.android.bean;

/**
 * The payment service's answer to "is this order paid".
 */
public class CodePayResultBean {
    private boolean success;
    /**
     * Null until set; check it before reading paySuccess.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A never-set flag stays false, which reads as not paid.
         */
        private boolean paySuccess;

        public boolean isPaySuccess() {
            return paySuccess;
        }

        public void setPaySuccess(boolean paySuccess) {
            this.paySuccess = paySuccess;
        }
    }
}
