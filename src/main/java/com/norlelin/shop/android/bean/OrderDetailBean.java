/*
 * Mirrors the reply for one order: success and message for the call, then result with three parts
 * that are set separately: the header in form, the invoice header in invoiceApplyForm and the
 * lines in list. Nothing here checks that the header's amounts match the lines; every nested
 * object and list stays null until its setter runs, and the number fields read 0 until set.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order: its header (form), its invoice header (null when the order has none) and its lines.
 */
public class OrderDetailBean {
    /**
     * Set independently of result, so an object can carry success true with result still null;
     * check both.
     */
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

    /**
     * Groups the three parts of the order; each setter replaces its own part alone, so form,
     * invoiceApplyForm and list can be set in any order.
     */
    public static class ResultBean {
        private FormBean form;
        /**
         * Carries only the title and unified code, a subset of the fields that InvoiceBean keeps
         * for an invoice header.
         */
        private InvoiceApplyFormBean invoiceApplyForm;
        /**
         * One ListBean per order line; an empty list and a null list differ, since only the empty
         * one has been set.
         */
        private List<ListBean> list;

        public FormBean getForm() {
            return form;
        }

        public void setForm(FormBean form) {
            this.form = form;
        }

        public InvoiceApplyFormBean getInvoiceApplyForm() {
            return invoiceApplyForm;
        }

        public void setInvoiceApplyForm(InvoiceApplyFormBean invoiceApplyForm) {
            this.invoiceApplyForm = invoiceApplyForm;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class FormBean {
            private String orderNo;
            /**
             * Kept as text as given; nothing here parses it into a date.
             */
            private String subTime;
            /**
             * A text label beside the numeric isPay; the two are set separately and nothing here
             * keeps them in step.
             */
            private String isPayName;
            private String realName;
            private String mobile;
            private String address;
            private String remark;
            /**
             * A primitive double, so a total never set reads 0.0 and cannot be told apart from a
             * real total of 0.0.
             */
            private double totalAmount;
            /**
             * allRate, taxFee, couponsFee, deliveryFee and promotionFee are separate values;
             * nothing here adds or subtracts them into totalAmount.
             */
            private double allRate;
            private double taxFee;
            private double couponsFee;
            private double deliveryFee;
            private double promotionFee;
            /**
             * A numeric code whose values are not named here; it defaults to 0 until set, so 0
             * cannot show whether a status was given.
             */
            private int status;
            private String payTypeName;
            /**
             * An int flag beside the text isPayName; 0 is also its default, so an unset header
             * reads the same as one given 0.
             */
            private int isPay;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSubTime() {
                return subTime;
            }

            public void setSubTime(String subTime) {
                this.subTime = subTime;
            }

            public String getIsPayName() {
                return isPayName;
            }

            public void setIsPayName(String isPayName) {
                this.isPayName = isPayName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getAllRate() {
                return allRate;
            }

            public void setAllRate(double allRate) {
                this.allRate = allRate;
            }

            public double getTaxFee() {
                return taxFee;
            }

            public void setTaxFee(double taxFee) {
                this.taxFee = taxFee;
            }

            public double getCouponsFee() {
                return couponsFee;
            }

            public void setCouponsFee(double couponsFee) {
                this.couponsFee = couponsFee;
            }

            public double getDeliveryFee() {
                return deliveryFee;
            }

            public void setDeliveryFee(double deliveryFee) {
                this.deliveryFee = deliveryFee;
            }

            public double getPromotionFee() {
                return promotionFee;
            }

            public void setPromotionFee(double promotionFee) {
                this.promotionFee = promotionFee;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }
        }

        public static class InvoiceApplyFormBean {
            private String invoiceTitle;
            /**
             * Text, so leading zeros or letters in the code are kept as given.
             */
            private String unifiedCode;

            public String getInvoiceTitle() {
                return invoiceTitle;
            }

            public void setInvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public String getUnifiedCode() {
                return unifiedCode;
            }

            public void setUnifiedCode(String unifiedCode) {
                this.unifiedCode = unifiedCode;
            }
        }

        /**
         * An order line; it travels in intents to the after-sale screens, so it is Serializable.
         */
        public static class ListBean implements Serializable {
            /**
             * All fields are Strings, doubles or ints, so a line serializes on its own; the
             * enclosing classes are not Serializable, and as a static nested class it holds no
             * reference to them. The order number is repeated here so a line passed on alone still
             * names its order.
             */
            private String orderNo;
            private String wareId;
            private String specId;
            private String wareName;
            private String specValue;
            private String mainImgPath;
            /**
             * Unit price of the line; with number 3 and price 12.5 the line comes to 37.5, a
             * product this class does not compute.
             */
            private double price;
            /**
             * An int count, 0 until set.
             */
            private int number;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getWareId() {
                return wareId;
            }

            public void setWareId(String wareId) {
                this.wareId = wareId;
            }

            public String getSpecId() {
                return specId;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public String getWareName() {
                return wareName;
            }

            public void setWareName(String wareName) {
                this.wareName = wareName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public String getMainImgPath() {
                return mainImgPath;
            }

            public void setMainImgPath(String mainImgPath) {
                this.mainImgPath = mainImgPath;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
