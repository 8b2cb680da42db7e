/*
 * Holds one claimable coupon as strings and doubles, with no logic; beginTime and endTime stay as
 * text and are not parsed.
 */
package com.norlelin.shop.android.bean;

/**
 * A coupon of the coupon centre that can be claimed (couponsSearch getAvailableCouponsList).
 * ruleType "1" takes discount off as money, "4" charges discount as a rate; moneyFrom is the
 * least spend.
 */
public class CardGetBean {
    private String id;
    /**
     * Held as text; this class gives its values no meaning.
     */
    private String cpnsType;
    private String name;
    private String beginTime;
    private String endTime;
    private String ruleType;
    /**
     * Example under the class comment: ruleType "1", discount 10 and moneyFrom 100 mean 10 off
     * once at least 100 is spent.
     */
    private double discount;
    /**
     * As a double, 100 prints as "100.0" when joined into text, unlike the string fields of
     * CardListBean.
     */
    private double moneyFrom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
