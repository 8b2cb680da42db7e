/*
 * Maps the address list reply into code, message and result.list. Reaching an address needs result
 * and its list to be non-null, since no field has a default beyond null. Only the inner ListBean
 * is Serializable, so a single address can go into an intent extra but the whole reply cannot.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of addressSearch query: the member's addresses.
 */
public class AddressListBean {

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
         * Null until set; callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One address. address is the full text (province, city, district and street); defAddress "Y"
         * marks the default shipping address. Serializable: it travels as an intent extra.
         */
        public static class ListBean implements Serializable {

            /**
             * Every field of this class is a String, so default Java serialization covers the
             * whole class.
             */
            private String id;
            private String name;
            private String mobile;
            private String address;
            /**
             * A String rather than a boolean, so a test against "Y" is a text comparison;
             * "Y".equals(defAddress) also copes with null.
             */
            private String defAddress;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDefAddress() {
                return defAddress;
            }

            public void setDefAddress(String defAddress) {
                this.defAddress = defAddress;
            }
        }
    }
}
