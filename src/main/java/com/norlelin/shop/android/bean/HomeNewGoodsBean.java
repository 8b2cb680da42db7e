/*
 * Carries one goods record as 65 independent fields: identifiers, names, category and brand text,
 * prices and weight as doubles, and stock, sales, visit and score counts as ints. It also holds
 * image paths, descriptive and SEO text, timestamps and yes/no flags, all as given. A record is
 * filled either in one call through the all-field constructor, or field by field through setters
 * after the no-argument constructor, and is read back through getters. No method computes,
 * validates or cross-checks values, so any rule such as price against market price or sale against
 * store belongs to the caller.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole record; a
 * field added with another type must itself be serializable.
 */
public class HomeNewGoodsBean implements Serializable {

    /**
     * id is kept as a String, unlike typeId, which is an int and so reads as 0 when never set.
     */
    private String id;
    private String accounts;
    /**
     * companyName also appears on BuyCarShopBean; no code here converts between the two beans.
     */
    private String companyName;
    private String sid;
    private String categoryName;
    private String produceArea;
    private String productSpec;
    private String techParam;
    /**
     * isTop, like isNew, isRec, isLow, ptCan and wareShow, is a flag held as a String rather than
     * a boolean; this class never interprets it, so callers compare the raw text and must allow
     * for null.
     */
    private String isTop;
    private String sortId;
    private String typeName;
    private int typeId;
    private String wareName;
    private String childName;
    private String model;
    private String goodsNo;
    private String keywords;
    private String summary;
    private String brand;
    private String brandId;
    private String unit;
    /**
     * ptCan and ptPrice are stored independently; nothing here sets or clears ptPrice according to
     * ptCan.
     */
    private String ptCan;
    /**
     * Prices, cost and weight are doubles, so sums carry binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004, so round before display or equality checks.
     */
    private double ptPrice;
    private double marketPrice;
    private double price;
    private double cost;
    private double weight;
    /**
     * store and sale are plain ints with no lower bound or relation enforced; a negative stock, or
     * a sale count above stock, is stored as given.
     */
    private int store;
    private String commission;
    private String storePlace;
    private int sale;
    /**
     * smallImg, bigImg and mainImgPath are three independent image strings; none is filled from
     * another when missing.
     */
    private String smallImg;
    private String bigImg;
    private String description;
    private String tags;
    private String seoTitle;
    private String metakeywords;
    private String metaDescription;
    /**
     * relationSeq shares its name and String type with the field in GoodsBannerBean; equal values
     * must be compared with equals, not ==.
     */
    private String relationSeq;
    /**
     * props and params are held as single Strings; any structure inside them is left to the reader
     * to parse.
     */
    private String props;
    private String params;
    private String serviceDesc;
    private String packageDesc;
    /**
     * createTime, updateTime and expireTime are unparsed Strings with no enforced format; sorting
     * them as text matches time order only if every value uses the same fixed-width format.
     */
    private String createTime;
    private String updateTime;
    /**
     * visitCount is an int that the setter stores as given, so the counting itself happens outside
     * this class.
     */
    private int visitCount;
    /**
     * outerLink and outerWare are plain Strings and are not checked as links here.
     */
    private String outerLink;
    private String wareShow;
    private String expireTime;
    private String materialObject;
    private int levelMark;
    /**
     * buyScore, saleScore and saleScoreVip are separate ints; nothing here chooses between
     * saleScore and saleScoreVip.
     */
    private int buyScore;
    private int saleScore;
    private int saleScoreVip;
    private String otherWareTitle;
    private String otherWareDesc;
    /**
     * categoryPath and categoryPathName are set independently, so changing one does not update the
     * other.
     */
    private String categoryPath;
    private String categoryPathName;
    private String consoleRemark;
    private String outerWare;
    private String isNew;
    private String isRec;
    private String isLow;
    private String markeTable;
    /**
     * mainImgPath is the last field and the last constructor argument; its accessors sit above the
     * constructors but behave like every other pair.
     */
    private String mainImgPath;

    public String getMainImgPath() {
        return mainImgPath;
    }

    /**
     * Replaces mainImgPath only; smallImg and bigImg keep their values.
     */
    public void setMainImgPath(String mainImgPath) {
        this.mainImgPath = mainImgPath;
    }

    /**
     * Assigns all 65 arguments to the fields of the same names, in declaration order, with no
     * checks. Most neighbouring arguments share a type, such as the run of Strings from id through
     * techParam, so passing two in swapped order compiles and silently stores each value in the
     * other's field; named setters avoid that.
     */
    public HomeNewGoodsBean(String id, String accounts, String companyName, String sid, String categoryName, String produceArea, String productSpec, String techParam, String isTop, String sortId, String typeName, int typeId, String wareName, String childName, String model, String goodsNo, String keywords, String summary, String brand, String brandId, String unit, String ptCan, double ptPrice, double marketPrice, double price, double cost, double weight, int store, String commission, String storePlace, int sale, String smallImg, String bigImg, String description, String tags, String seoTitle, String metakeywords, String metaDescription, String relationSeq, String props, String params, String serviceDesc, String packageDesc, String createTime, String updateTime, int visitCount, String outerLink, String wareShow, String expireTime, String materialObject, int levelMark, int buyScore, int saleScore, int saleScoreVip, String otherWareTitle, String otherWareDesc, String categoryPath, String categoryPathName, String consoleRemark, String outerWare, String isNew, String isRec, String isLow, String markeTable, String mainImgPath) {
        this.id = id;
        this.accounts = accounts;
        this.companyName = companyName;
        this.sid = sid;
        this.categoryName = categoryName;
        this.produceArea = produceArea;
        this.productSpec = productSpec;
        this.techParam = techParam;
        this.isTop = isTop;
        this.sortId = sortId;
        this.typeName = typeName;
        this.typeId = typeId;
        this.wareName = wareName;
        this.childName = childName;
        this.model = model;
        this.goodsNo = goodsNo;
        this.keywords = keywords;
        this.summary = summary;
        this.brand = brand;
        this.brandId = brandId;
        this.unit = unit;
        this.ptCan = ptCan;
        this.ptPrice = ptPrice;
        this.marketPrice = marketPrice;
        this.price = price;
        this.cost = cost;
        this.weight = weight;
        this.store = store;
        this.commission = commission;
        this.storePlace = storePlace;
        this.sale = sale;
        this.smallImg = smallImg;
        this.bigImg = bigImg;
        this.description = description;
        this.tags = tags;
        this.seoTitle = seoTitle;
        this.metakeywords = metakeywords;
        this.metaDescription = metaDescription;
        this.relationSeq = relationSeq;
        this.props = props;
        this.params = params;
        this.serviceDesc = serviceDesc;
        this.packageDesc = packageDesc;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.visitCount = visitCount;
        this.outerLink = outerLink;
        this.wareShow = wareShow;
        this.expireTime = expireTime;
        this.materialObject = materialObject;
        this.levelMark = levelMark;
        this.buyScore = buyScore;
        this.saleScore = saleScore;
        this.saleScoreVip = saleScoreVip;
        this.otherWareTitle = otherWareTitle;
        this.otherWareDesc = otherWareDesc;
        this.categoryPath = categoryPath;
        this.categoryPathName = categoryPathName;
        this.consoleRemark = consoleRemark;
        this.outerWare = outerWare;
        this.isNew = isNew;
        this.isRec = isRec;
        this.isLow = isLow;
        this.markeTable = markeTable;
        this.mainImgPath = mainImgPath;
    }

    /**
     * Leaves every String field null, every int 0 and every double 0.0 until setters run, so
     * readers must tolerate nulls from a partly filled record.
     */
    public HomeNewGoodsBean() {
    }

    public String getId() {
        return id;
    }

    /**
     * Stores the reference as given; null is accepted and is returned later by getId.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProduceArea() {
        return produceArea;
    }

    public void setProduceArea(String produceArea) {
        this.produceArea = produceArea;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    public String getTechParam() {
        return techParam;
    }

    public void setTechParam(String techParam) {
        this.techParam = techParam;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns 0 when typeId was never set, which cannot be told apart from a real 0.
     */
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * brand and brandId are set separately, so a new brand name does not update brandId.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPtCan() {
        return ptCan;
    }

    public void setPtCan(String ptCan) {
        this.ptCan = ptCan;
    }

    /**
     * ptPrice is returned regardless of what ptCan holds.
     */
    public double getPtPrice() {
        return ptPrice;
    }

    public void setPtPrice(double ptPrice) {
        this.ptPrice = ptPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity; nothing compares it with
     * marketPrice or cost.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getStore() {
        return store;
    }

    /**
     * Overwrites the stock count outright; lowering it after a sale has to be done by the caller
     * with get and set.
     */
    public void setStore(int store) {
        this.store = store;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getStorePlace() {
        return storePlace;
    }

    public void setStorePlace(String storePlace) {
        this.storePlace = storePlace;
    }

    public int getSale() {
        return sale;
    }

    /**
     * Replaces the sale count without any relation to store.
     */
    public void setSale(int sale) {
        this.sale = sale;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getMetakeywords() {
        return metakeywords;
    }

    /**
     * The field and its accessors use the lowercase k of metakeywords, unlike metaDescription.
     */
    public void setMetakeywords(String metakeywords) {
        this.metakeywords = metakeywords;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getRelationSeq() {
        return relationSeq;
    }

    public void setRelationSeq(String relationSeq) {
        this.relationSeq = relationSeq;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored count; incrementing through setVisitCount(getVisitCount() + 1) wraps to a
     * negative number past Integer.MAX_VALUE.
     */
    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getOuterLink() {
        return outerLink;
    }

    public void setOuterLink(String outerLink) {
        this.outerLink = outerLink;
    }

    public String getWareShow() {
        return wareShow;
    }

    public void setWareShow(String wareShow) {
        this.wareShow = wareShow;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getMaterialObject() {
        return materialObject;
    }

    public void setMaterialObject(String materialObject) {
        this.materialObject = materialObject;
    }

    public int getLevelMark() {
        return levelMark;
    }

    public void setLevelMark(int levelMark) {
        this.levelMark = levelMark;
    }

    public int getBuyScore() {
        return buyScore;
    }

    public void setBuyScore(int buyScore) {
        this.buyScore = buyScore;
    }

    public int getSaleScore() {
        return saleScore;
    }

    public void setSaleScore(int saleScore) {
        this.saleScore = saleScore;
    }

    public int getSaleScoreVip() {
        return saleScoreVip;
    }

    public void setSaleScoreVip(int saleScoreVip) {
        this.saleScoreVip = saleScoreVip;
    }

    public String getOtherWareTitle() {
        return otherWareTitle;
    }

    public void setOtherWareTitle(String otherWareTitle) {
        this.otherWareTitle = otherWareTitle;
    }

    public String getOtherWareDesc() {
        return otherWareDesc;
    }

    public void setOtherWareDesc(String otherWareDesc) {
        this.otherWareDesc = otherWareDesc;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    /**
     * Setting the path does not touch categoryPathName.
     */
    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public String getCategoryPathName() {
        return categoryPathName;
    }

    public void setCategoryPathName(String categoryPathName) {
        this.categoryPathName = categoryPathName;
    }

    public String getConsoleRemark() {
        return consoleRemark;
    }

    public void setConsoleRemark(String consoleRemark) {
        this.consoleRemark = consoleRemark;
    }

    public String getOuterWare() {
        return outerWare;
    }

    public void setOuterWare(String outerWare) {
        this.outerWare = outerWare;
    }

    /**
     * Returns the raw flag text or null; call equals on the expected constant rather than on this
     * result to avoid a NullPointerException.
     */
    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsRec() {
        return isRec;
    }

    public void setIsRec(String isRec) {
        this.isRec = isRec;
    }

    public String getIsLow() {
        return isLow;
    }

    public void setIsLow(String isLow) {
        this.isLow = isLow;
    }

    /**
     * Returns the markeTable text unchanged, or null if it was never set.
     */
    public String getMarkeTable() {
        return markeTable;
    }

    public void setMarkeTable(String markeTable) {
        this.markeTable = markeTable;
    }
}
