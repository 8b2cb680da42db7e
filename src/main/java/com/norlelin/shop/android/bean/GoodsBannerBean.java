/*
 * Holds one banner image record as plain fields: a numeric album id and image length, string name,
 * path, time and flag values, paging numbers and a multi-image switch. Values enter through the
 * full constructor or the setters and leave through the getters unchanged. No method checks,
 * converts or links one field to another.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization writes and restores the
 * whole object with no custom code.
 */
public class GoodsBannerBean implements Serializable{

    private int albumId;
    private String imageName;
    private int imageLength;
    private String publishTime;
    private String imagePath1;
    private String relationSeq;
    private String isList;
    private String code;
    /**
     * currentPage and pageSize are held on the record itself; nothing here derives one from the
     * other or bounds either, so zero or negative values are kept as set.
     */
    private int currentPage;
    private int pageSize;
    private String accounts;
    private boolean multiImg;

    public GoodsBannerBean() {
    }

    /**
     * Arguments map to fields in declaration order; currentPage and pageSize are adjacent ints, so
     * swapping them compiles and silently stores each in the other's field.
     */
    public GoodsBannerBean(int albumId, String imageName, int imageLength,  String publishTime, String imagePath1, String relationSeq, String isList, String code,  int currentPage, int pageSize, String accounts, boolean multiImg) {
        this.albumId = albumId;
        this.imageName = imageName;
        this.imageLength = imageLength;
        this.publishTime = publishTime;
        this.imagePath1 = imagePath1;
        this.relationSeq = relationSeq;
        this.isList = isList;
        this.code = code;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.accounts = accounts;
        this.multiImg = multiImg;
    }

    public String getRelationSeq() {
        return relationSeq;
    }

    public void setRelationSeq(String relationSeq) {
        this.relationSeq = relationSeq;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImageLength() {
        return imageLength;
    }

    public void setImageLength(int imageLength) {
        this.imageLength = imageLength;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getImagePath1() {
        return imagePath1;
    }

    public void setImagePath1(String imagePath1) {
        this.imagePath1 = imagePath1;
    }

    public String getIsList() {
        return isList;
    }

    public void setIsList(String isList) {
        this.isList = isList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans-style property lookup sees the property
     * as multiImg.
     */
    public boolean isMultiImg() {
        return multiImg;
    }

    public void setMultiImg(boolean multiImg) {
        this.multiImg = multiImg;
    }
}
