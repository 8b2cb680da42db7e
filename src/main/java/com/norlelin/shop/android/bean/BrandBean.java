/*
 * Holds a brand's name and its image path as plain strings, both null until set; the class builds
 * no image address from the path.
 */
package com.norlelin.shop.android.bean;

/**
 * A brand: name and logo path.
 */
public class BrandBean {
    private String brandName;
    private String mainImgPath;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMainImgPath() {
        return mainImgPath;
    }

    public void setMainImgPath(String mainImgPath) {
        this.mainImgPath = mainImgPath;
    }
}
