/*
 * Models a response envelope with a status code, a message and a success flag around a nested
 * result for one order line. That result holds ware, spec, price and quantity data, including
 * returned and not-returned amounts, plus lists of reason texts and mode entries. All values are
 * set through setters and read through getters without conversion or checks. Unlike
 * GoodsBannerBean and HomeNewGoodsBean, none of these four classes implements Serializable.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * code, message and success are independent fields; success defaults to false and result to null
 * until set, so check both before reading result.
 */
public class TuiHuoDetailBean {

    private String code;
    private String message;
    private ResultBean result;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Its code field is separate from the outer code; setting one leaves the other unchanged.
     */
    public static class ResultBean {

        private double allRate;
        private String code;
        private String specValue;
        private double discount;
        private int pageSize;
        private String wareName;
        private double marketP;
        /**
         * number is an int while the returned and not-returned quantities beside it are doubles,
         * so comparing them promotes number to double; for example, 3 becomes 3.0.
         */
        private int number;
        private String wareItem;
        private double price;
        private int id;
        private boolean vip;
        private String specId;
        private ServletWrapperBean servletWrapper;
        private double returnedNumber;//已退数量
        private double notReturnedNumber;//未退数量
        private String orderNo;
        private String wareId;
        private String mainImgPath;
        private boolean multiImg;
        private String unit;
        /**
         * subtotal and notReturnedTotal are stored as received; nothing here derives them from
         * price, number or the quantities, so they can disagree if set separately.
         */
        private double subtotal;
        private double notReturnedTotal;
        private int currentPage;
        /**
         * Both lists are stored by reference, and the getters return that same list, so a caller's
         * changes show in this object; either is null until set.
         */
        private List<String> reasonArray;
        private List<BackModeBean> backMode;

        public double getAllRate() {
            return allRate;
        }

        public void setAllRate(double allRate) {
            this.allRate = allRate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        /**
         * discount and allRate are stored as doubles with no range check; nothing here applies
         * either to price.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }

        public double getMarketP() {
            return marketP;
        }

        public void setMarketP(double marketP) {
            this.marketP = marketP;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getWareItem() {
            return wareItem;
        }

        public void setWareItem(String wareItem) {
            this.wareItem = wareItem;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public String getSpecId() {
            return specId;
        }

        /**
         * specId is a String, although id is an int.
         */
        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public ServletWrapperBean getServletWrapper() {
            return servletWrapper;
        }

        public void setServletWrapper(ServletWrapperBean servletWrapper) {
            this.servletWrapper = servletWrapper;
        }

        public double getReturnedNumber() {
            return returnedNumber;
        }

        public void setReturnedNumber(double returnedNumber) {
            this.returnedNumber = returnedNumber;
        }

        /**
         * Returns the stored value only; it is not computed as number minus returnedNumber.
         */
        public double getNotReturnedNumber() {
            return notReturnedNumber;
        }

        public void setNotReturnedNumber(double notReturnedNumber) {
            this.notReturnedNumber = notReturnedNumber;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getWareId() {
            return wareId;
        }

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }

        public String getMainImgPath() {
            return mainImgPath;
        }

        public void setMainImgPath(String mainImgPath) {
            this.mainImgPath = mainImgPath;
        }

        /**
         * Returns false unless setMultiImg(true) was called.
         */
        public boolean isMultiImg() {
            return multiImg;
        }

        public void setMultiImg(boolean multiImg) {
            this.multiImg = multiImg;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * Returned as stored, not derived from notReturnedNumber and price.
         */
        public double getNotReturnedTotal() {
            return notReturnedTotal;
        }

        public void setNotReturnedTotal(double notReturnedTotal) {
            this.notReturnedTotal = notReturnedTotal;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<String> getReasonArray() {
            return reasonArray;
        }

        public void setReasonArray(List<String> reasonArray) {
            this.reasonArray = reasonArray;
        }

        /**
         * Returns the same list given to setBackMode, or null if it was never set.
         */
        public List<BackModeBean> getBackMode() {
            return backMode;
        }

        public void setBackMode(List<BackModeBean> backMode) {
            this.backMode = backMode;
        }

        /**
         * Declares no members, so an instance holds no data beyond its own reference.
         */
        public static class ServletWrapperBean {
        }

        /**
         * Pairs a name with a tips text for each entry in backMode; both Strings are null until
         * set.
         */
        public static class BackModeBean {

            private String name;
            private String tips;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }
    }
}
