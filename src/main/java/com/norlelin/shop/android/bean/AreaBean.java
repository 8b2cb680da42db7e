/*
 * Holds the region list reply: code, message and result.list. Each entry is a ListBean with an id
 * and a localName, both plain strings with no logic.
 */
package com.norlelin.shop.android.bean;

import java.util.List;

/**
 * The reply of selectRegion: the regions under one parent.
 */
public class AreaBean {

    private String code;
    private String message;
    private ResultBean result;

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

    public static class ResultBean {

        /**
         * Null until set; callers check result and list before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** A province, city or district. */
        public static class ListBean {

            /**
             * Holds only an id and a localName, so an entry does not record whether it is a
             * province, city or district.
             */
            private String id;
            private String localName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLocalName() {
                return localName;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
            }
        }
    }
}
