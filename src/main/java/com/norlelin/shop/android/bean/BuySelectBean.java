/*
 * Holds one selection flag, false until set, for the cart rows that extend it; it is Serializable
 * so its subclasses serialize along with it.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;

/**
 * 购物车里可选中的一行（店铺或商品）
 */
public class BuySelectBean implements Serializable {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
