/*
 * Adds to BuySelectBean two strings for a cart shop, a company name and a shop account, each
 * stored and returned unchanged by its getter and setter pair.
 */
package com.norlelin.shop.android.bean;

/**
 * 购物车店铺
 */
public class BuyCarShopBean extends BuySelectBean {

    private String companyName;
    private String shopAccounts;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShopAccounts() {
        return shopAccounts;
    }

    public void setShopAccounts(String shopAccounts) {
        this.shopAccounts = shopAccounts;
    }
}
