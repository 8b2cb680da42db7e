/*
 * Holds one first-level category as an id and a display name; both stay null until their setters
 * run.
 */
package com.norlelin.shop.android.bean;

/**
 * A first-level category.
 */
public class ClassificationBean {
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
