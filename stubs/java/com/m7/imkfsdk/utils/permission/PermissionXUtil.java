package com.m7.imkfsdk.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.util.Map;

/**
 * Stand-in for the chat SDK's permission helper: calls back at once when every permission is
 * granted; otherwise it asks the user, and calls back when the user grants them all.
 */
public class PermissionXUtil {

    public static void checkPermission(Activity activity, OnRequestCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
                launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                        PermissionXUtil.class.getName(), new ActivityResultContracts.RequestMultiplePermissions(),
                        (Map<String, Boolean> result) -> {
                            launcher[0].unregister();
                            if (!result.containsValue(false)) {
                                callback.requestSuccess();
                            }
                        });
                launcher[0].launch(permissions);
                return;
            }
        }
        callback.requestSuccess();
    }
}
