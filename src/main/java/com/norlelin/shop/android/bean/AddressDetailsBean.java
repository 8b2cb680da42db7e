/*
 * Carries one address as plain strings with getters and setters and no logic. Every field is null
 * until set, and the class neither checks nor combines them.
 */
package com.norlelin.shop.android.bean;

/**
 * One address as addressSearch addressInfo gives it (result.form); address is the street alone.
 */
public class AddressDetailsBean {

    private String name;
    private String mobile;
    /**
     * province, city and district are held as separate fields; joining them for display is left to
     * callers.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * defAddress and defInvoiceAddress stay as text; this class gives their values no meaning.
     */
    private String defAddress;
    private String defInvoiceAddress;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getDefInvoiceAddress() {
        return defInvoiceAddress;
    }

    public void setDefInvoiceAddress(String defInvoiceAddress) {
        this.defInvoiceAddress = defInvoiceAddress;
    }
}
