/*
 * Starts the activity of the given class from a context, passing no extras.
 */
package com.norlelin.shop.android.utils;

import android.content.Context;
import android.content.Intent;

public class MoveUtils {

    public static void go(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
