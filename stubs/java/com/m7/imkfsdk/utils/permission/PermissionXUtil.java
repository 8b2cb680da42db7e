package com.m7.imkfsdk.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

/**
 * Stand-in for the chat SDK's permission helper: asks the platform, and calls back once every
 * permission is granted; otherwise it asks the user for them.
 */
public class PermissionXUtil {

    public static void checkPermission(Activity activity, OnRequestCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 0);
                return;
            }
        }
        callback.requestSuccess();
    }
}
