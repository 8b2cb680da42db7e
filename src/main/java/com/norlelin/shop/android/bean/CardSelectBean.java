/*
 * Carries one applicable coupon together with the order amounts the server computed for it. The
 * class stores these as sent and never derives one from another. It is Serializable with only
 * String and double fields, so default Java serialization covers every field.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;

/**
 * One of the member's coupons that applies to the chosen cart lines (couponsSearch
 * getCanUseCouponsList), with the order's totals recomputed as if it were used: allRate the goods
 * amount, couponsFee what the coupon takes off, totalAmount what is left to pay.
 */
public class CardSelectBean implements Serializable {
    /**
     * The coupon's key in this reply; CardGetBean carries an id field instead.
     */
    private String couponsCode;
    private String cpnsType;
    private String name;
    private String beginTime;
    private String endTime;
    private String ruleType;
    /**
     * discount and moneyFrom are doubles, so 100 prints as "100.0" when joined into text.
     */
    private double discount;
    private double moneyFrom;
    /**
     * allRate, couponsFee and totalAmount are doubles taken as sent. A reply of 200, 20 and 180
     * fits the class comment, but nothing here checks that totalAmount equals allRate minus
     * couponsFee.
     */
    private double allRate;
    private double couponsFee;
    private double totalAmount;

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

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

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getMoneyFrom() {
        return moneyFrom;
    }

    public void setMoneyFrom(double moneyFrom) {
        this.moneyFrom = moneyFrom;
    }

    public double getAllRate() {
        return allRate;
    }

    public void setAllRate(double allRate) {
        this.allRate = allRate;
    }

    public double getCouponsFee() {
        return couponsFee;
    }

    public void setCouponsFee(double couponsFee) {
        this.couponsFee = couponsFee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
