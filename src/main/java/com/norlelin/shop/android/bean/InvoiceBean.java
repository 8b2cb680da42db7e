/*
 * Holds one invoice header as seven String fields: an id, the title, the unified code, the
 * registered address and phone, and the bank name and account. Every field stays null until its
 * setter runs, and no field is derived from another.
 */
package com.norlelin.shop.android.bean;

import java.io.Serializable;

/**
 * An invoice header of the member: a row of the invoice list and the form of invoiceInfo.
 */
public class InvoiceBean implements Serializable {
    /**
     * Every field is a String, so Java serialization of the whole bean succeeds and it can be put
     * whole into an Intent or Bundle; setting the other six fields never touches this id.
     */
    private String id;
    private String invoiceTitle;
    /**
     * Held as text, so any leading zeros in the code are kept.
     */
    private String unifiedCode;
    private String regAddress;
    private String regTel;
    private String bankName;
    private String bankAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getUnifiedCode() {
        return unifiedCode;
    }

    public void setUnifiedCode(String unifiedCode) {
        this.unifiedCode = unifiedCode;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public String getRegTel() {
        return regTel;
    }

    public void setRegTel(String regTel) {
        this.regTel = regTel;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
