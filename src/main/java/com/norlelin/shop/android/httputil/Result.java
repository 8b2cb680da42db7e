package com.norlelin.shop.android.httputil;

/**
 * Why a request failed: the network error, or the HTTP status, as a message to show.
 */
public class Result {
    private final String message;

    public Result(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
