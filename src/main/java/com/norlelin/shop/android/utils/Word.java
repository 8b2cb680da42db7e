package com.norlelin.shop.android.utils;

/**
 * Constants: the keys of the stored session (SPUtils), reply codes and request codes.
 */
public class Word {
    /** Stored-session keys, each the name it stands under in SPUtils. */
    public static final String token = "token";
    public static final String accounts = "accounts";
    public static final String userName = "userName";
    public static final String userId = "userId";
    public static final String memberId = "memberId";
    public static final String loginId = "loginId";
    public static final String realName = "realName";
    public static final String petName = "petName";
    public static final String sex = "sex";
    public static final String birthday = "birthday";
    public static final String mainImgPath = "mainImgPath";
    public static final String serviceTel = "serviceTel";
    public static final String serviceQq = "serviceQq";
    public static final String publicAccount = "publicAccount";
    /** Earlier search keywords, a JSON array, newest first. */
    public static final String searchHistory = "searchHistory";

    /** The code of a successful reply. */
    public static final String SUCCESS_CODE = "200";
    public static final String SERVER_ERROR = "服务器繁忙，请稍后再试";

    public static final int REQUEST_CODE_AREA = 1003;

    /** Access id of the customer-service chat. */
    public static final String KE_FU_ACCESSID = "norlelin-shop-kefu";
}
