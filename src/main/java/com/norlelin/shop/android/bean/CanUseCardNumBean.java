/*
 * Maps the coupon count reply into success, message and result.form.count; reading the count needs
 * result and form to be non-null.
 */
package com.norlelin.shop.android.bean;

/**
 * The number of the member's coupons that can still be used (couponsSearch getCouponsCount).
 */
public class CanUseCardNumBean {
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
        private FormBean form;

        public FormBean getForm() {
            return form;
        }

        public void setForm(FormBean form) {
            this.form = form;
        }

        public static class FormBean {
            /**
             * An int, so it reads 0 when never set, the same as a real zero; this field alone
             * cannot tell the two apart.
             */
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
