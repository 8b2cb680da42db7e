package com.norlelin.shop.android.bean;

/**
 * One spec of a goods (searchDetail's result.list): its item code, the value shown on its chip and its price.
 */
public class GoodsSpecificationsBean {
    private String id;
    private String wareItem;
    private String specValue;
    private double price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWareItem() {
        return wareItem;
    }

    public void setWareItem(String wareItem) {
        this.wareItem = wareItem;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
