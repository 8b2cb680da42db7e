package com.moor.imkf.requesturl;

/**
 * Stand-in for the chat SDK's choice of request base; it only keeps the choice.
 */
public class RequestUrl {
    public static final int Tencent_REQUEST = 1;
    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
