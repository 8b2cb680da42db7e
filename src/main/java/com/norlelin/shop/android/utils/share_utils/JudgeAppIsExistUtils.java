/*
 * Each public check asks the package manager about one fixed package name. It reports true when
 * package info comes back and false on NameNotFoundException.
 */
package com.norlelin.shop.android.utils.share_utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a share target's client app is installed, as the platform's package manager knows it.
 */
public class JudgeAppIsExistUtils {

    public static boolean isWeiboIAvilible(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 fetch only basic info; the lookup serves as a yes-or-no test and its result
            // is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
