/*
 * Holds one third-level category: an id, a name and the path of its picture in imagePath1. Every
 * field is a String that stays null until its setter runs, so a tile without a picture reads null.
 */
package com.norlelin.shop.android.bean;

/**
 * A third-level category, a tile with its picture.
 */
public class ClassificationThirdBean {
    private String id;
    private String categoryName;
    private String imagePath1;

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

    public String getImagePath1() {
        return imagePath1;
    }

    public void setImagePath1(String imagePath1) {
        this.imagePath1 = imagePath1;
    }
}
