/*
 * Delegates to DensityUtils, so the result is rounded the same way.
 */
package com.norlelin.shop.android.utils;

import android.content.Context;

public class PhoneUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
