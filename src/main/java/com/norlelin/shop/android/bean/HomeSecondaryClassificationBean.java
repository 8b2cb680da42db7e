package com.norlelin.shop.android.bean;

/**
 * A category heading over its goods on the home page.
 */
public class HomeSecondaryClassificationBean {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
