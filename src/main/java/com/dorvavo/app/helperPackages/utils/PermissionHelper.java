package com.dorvavo.app.helperPackages.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionHelper {

    /** The activity whose permission callback answers the requests; set between onCreate and onDestroy. */
    public Activity activity;
    /** The activity's permission callback emits each answer here. */
    public final PublishSubject<GrantResult2> resultSubject = PublishSubject.create();
    public int requestCode;
    /** True when the last request had to prompt the user. */
    public boolean freshGrant;

    /**
     * Asks for the permissions that the app does not hold yet. When all are held the answer comes at
     * once; else it comes from the activity's permission callback, and with waitForGranted only a
     * granted answer completes the Single.
     */
    public Single<GrantResult2> requestPermissions(int requestCode, String[] permissions, boolean waitForGranted) {
        this.requestCode = requestCode;
        if (areAllGranted(permissions)) {
            freshGrant = false;
            return Single.just(new GrantResult2(true, requestCode, false));
        }
        freshGrant = true;
        Single<GrantResult2> answer = resultSubject.filter(result -> !waitForGranted || result.granted).take(1).singleOrError();
        sendPermissionRequest(permissions, requestCode);
        return answer;
    }

    /** Prompts for the permissions; the answer reaches only the activity's permission callback. */
    public void sendPermissionRequest(String[] permissions, int requestCode) {
        if (activity == null) {
            throw new IllegalStateException("Activity not attached");
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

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

    /** True when the app holds every one of the permissions. */
    public boolean hasPermissions(String[] permissions) {
        return areAllGranted(permissions);
    }
}
