package com.norlelin.shop.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /** The versionName of the manifest, or "" when it can't be read. */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
