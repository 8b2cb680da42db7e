/*
 * One cart line. It inherits the select flag and Serializable from BuySelectBean, so the flag and
 * this line's fields serialize together.
 */
package com.norlelin.shop.android.bean;

/**
 * 购物车商品
 */
public class BuyCarListBean extends BuySelectBean {

    private String id;
    private String wareId;
    private String wareName;
    private String wareItem;
    private String mainImgPath;
    /**
     * price is a double, so sums of prices carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    /**
     * An int, 0 until set.
     */
    private int number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getWareItem() {
        return wareItem;
    }

    public void setWareItem(String wareItem) {
        this.wareItem = wareItem;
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
