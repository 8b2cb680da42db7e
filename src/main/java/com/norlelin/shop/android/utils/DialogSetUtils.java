/*
 * Widens a dialog's window to the full screen width in pixels, leaving its height as the dialog
 * set it.
 */
package com.norlelin.shop.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class DialogSetUtils {

    /** Stretches the dialog's window to the activity's width. */
    public static void dialogSet(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        // The changed width takes effect only once the attributes are written back to the window.
        window.setAttributes(params);
    }
}
