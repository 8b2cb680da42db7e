/*
 * Maps one page of the member's coupons into success, message and result.list. Every coupon field
 * is a String, so nothing is parsed or checked here. The list is null until set, so callers check
 * result and list before iterating.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * One page of the member's coupons (couponsSearch getMyCouponsList). moneyFrom and discount are
 * kept as the text the server sent, so that 100 shows as "100", not "100.0".
 */
public class CardListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A coupon of the member; status "N" unused, "Y" used, "X" expired.
         */
        public static class ListBean {
            /**
             * Held as text; this class gives its values no meaning.
             */
            private String cpnsType;
            private String name;
            /**
             * beginTime and endTime are kept as text and not parsed, so ordering them as dates is
             * left to callers.
             */
            private String beginTime;
            private String endTime;
            /**
             * Numeric use needs parsing: Double.parseDouble("100") gives 100.0, while an empty
             * value throws NumberFormatException and null throws NullPointerException.
             */
            private String moneyFrom;
            private String ruleType;
            /**
             * Held as text like moneyFrom, so the same parsing applies.
             */
            private String discount;
            /**
             * A String, not an enum: the class accepts any value, including ones outside "N", "Y"
             * and "X", and null.
             */
            private String status;

            public String getCpnsType() {
                return cpnsType;
            }

            public void setCpnsType(String cpnsType) {
                this.cpnsType = cpnsType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getMoneyFrom() {
                return moneyFrom;
            }

            public void setMoneyFrom(String moneyFrom) {
                this.moneyFrom = moneyFrom;
            }

            public String getRuleType() {
                return ruleType;
            }

            public void setRuleType(String ruleType) {
                this.ruleType = ruleType;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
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
