/*
 * Holds one goods as the catalogue replies give it: ids and names, a price range, sales details
 * such as unit, brand, model and minimum quantity, its category and picture, and counts. The
 * fields only hold values; none is derived from another, so price and lowPrice are kept as given
 * and never checked against each other.
 */
package com.norlelin.shop.android.bean;

/**
 * One goods as the catalogue calls answer it (searchDetail's result.form, and the goods lists): price is the
 * highest price of its specs, lowPrice the lowest.
 */
public class SearchResultGoodsBean {
    private String id;
    private String wareName;
    /**
     * A boxed Double, so it is null until set; assigning it to a double, as in double p =
     * getPrice(), throws a NullPointerException when it is null.
     */
    private Double price;
    /**
     * A boxed Double with the same null rule; for a goods with a single spec it equals price, for
     * example both 9.9.
     */
    private Double lowPrice;
    private String unit;
    private String brand;
    private String model;
    /**
     * Held as text, not a number, so it must be parsed before any arithmetic, for example "5" to
     * 5.
     */
    private String minQuantity;
    private String productSpec;
    /**
     * A primitive int, so unlike the prices it reads 0 rather than null when never set.
     */
    private int specNum;
    private String categoryName;
    private String mainImgPath;
    /**
     * Another int that reads 0 until set; nothing here ties it to specNum.
     */
    private int num;
    private String wareItems;
    private String tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(Double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    public int getSpecNum() {
        return specNum;
    }

    public void setSpecNum(int specNum) {
        this.specNum = specNum;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMainImgPath() {
        return mainImgPath;
    }

    public void setMainImgPath(String mainImgPath) {
        this.mainImgPath = mainImgPath;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getWareItems() {
        return wareItems;
    }

    public void setWareItems(String wareItems) {
        this.wareItems = wareItems;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
