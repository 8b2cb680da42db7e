/*
 * Mirrors a reply that carries only result.list, one ListBean per order line, each with the item
 * code, product text, quantity and unit name. It has no success or message field, so this class
 * alone cannot tell a failed call from an empty one.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * Order line details for printing.
 */
public class OrderMingXiBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The item code as text, null until set.
             */
            private String wareItem;
            private String productInformation;
            /**
             * An int that reads 0 until set; its unit is the separate text field comUnitName.
             */
            private int purchaseQuantity;
            private String comUnitName;

            public String getWareItem() {
                return wareItem;
            }

            public void setWareItem(String wareItem) {
                this.wareItem = wareItem;
            }

            public String getProductInformation() {
                return productInformation;
            }

            public void setProductInformation(String productInformation) {
                this.productInformation = productInformation;
            }

            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public String getComUnitName() {
                return comUnitName;
            }

            public void setComUnitName(String comUnitName) {
                this.comUnitName = comUnitName;
            }
        }
    }
}
