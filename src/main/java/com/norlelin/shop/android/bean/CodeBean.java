package com.norlelin.shop.android.bean;

/**
 * A reply that carries no result: whether it worked and its message.
 */
public class CodeBean {
    private boolean success;
    private String message;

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
}
