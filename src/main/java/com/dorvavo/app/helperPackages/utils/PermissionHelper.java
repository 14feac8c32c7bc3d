package com.dorvavo.app.helperPackages.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionHelper {

    /** The activity that sendPermissionRequest asks from. */
    public Activity activity;

    /** True when the app holds every one of the permissions (an empty list holds trivially). */
    public static boolean areAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(DorvaVoApplication.INSTANCE.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The answer arrives in the activity's onRequestPermissionsResult under requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void sendPermissionRequest(String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    /** True when the app holds every one of the permissions. */
    public boolean hasPermissions(String[] permissions) {
        return areAllGranted(permissions);
    }
}
