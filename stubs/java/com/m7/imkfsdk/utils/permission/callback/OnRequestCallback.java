package com.m7.imkfsdk.utils.permission.callback;

/**
 * Stand-in for the chat SDK's permission callback.
 */
public interface OnRequestCallback {
    void requestSuccess();
}
