/*
 * Mirrors one page of the member's orders in three layers: result.page gives the count over all
 * pages, result.list holds one ListBeanX per order, and each ListBeanX pairs a slim header with
 * its lines. The header keeps only the order number, total and status, and each line keeps only
 * its picture path, so a row built from this cannot show names, prices or counts. Every object and
 * list stays null until set.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * One page of the member's orders: each order's header (form) and its lines (list).
 */
public class OrderListBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public static class ResultBean {
        private PageBean page;
        /**
         * Each ListBeanX itself holds a list named list of ListBean: the outer list is orders and
         * the inner one is each order's lines.
         */
        private List<ListBeanX> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class PageBean {
            /**
             * Count over all pages; with 23 orders and pages of 10 it reads 23 on every page while
             * list holds 10, 10, then 3.
             */
            private int totalSize;

            public int getTotalSize() {
                return totalSize;
            }

            public void setTotalSize(int totalSize) {
                this.totalSize = totalSize;
            }
        }

        public static class ListBeanX {
            private FormBean form;
            private List<ListBean> list;

            public FormBean getForm() {
                return form;
            }

            public void setForm(FormBean form) {
                this.form = form;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class FormBean {
                private String orderNo;
                private double totalAmount;
                /**
                 * An int code, 0 until set; its values are not named in this class.
                 */
                private int status;

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public double getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            public static class ListBean {
                /**
                 * The only field a line keeps, so a row can show each line's picture but nothing
                 * else about it.
                 */
                private String mainImgPath;

                public String getMainImgPath() {
                    return mainImgPath;
                }

                public void setMainImgPath(String mainImgPath) {
                    this.mainImgPath = mainImgPath;
                }
            }
        }
    }
}
