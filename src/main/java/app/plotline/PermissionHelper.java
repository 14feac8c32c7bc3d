/*
 * Static helpers that open the permission request screen or the system notification settings for
 * the app. They also record push-permission changes, writing them to preferences and reporting
 * them to the user profile and the API only when the value differs from the stored one.
 */
package app.plotline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.plotline.store.PrefsUtil;

import network2.PlotlineApi;

import permission.PermissionRequestActivity;

import so.plotline.insights.InsightsManager;

public final class PermissionHelper {
    public static PermissionHelper instance;//Only for singleton

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static PermissionHelper getInstance() {
        if(instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    //Opens the permission request screen
    public static void openPermissionRequest(final Activity activity) {
        if(activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PermissionRequestActivity.class);
        activity.overridePendingTransition(0, 0);
        // The flag travels inside a nested Bundle under the "bundle" extra, not as a top-level
        // extra.
        Bundle b = new Bundle();
        b.putBoolean("requestPermission", true);
        intent.putExtra("bundle", b);
        activity.startActivity(intent);
    }

    //Opens the app's notification settings screen
    public static void openNotificationSettings(final Activity activity) {
        if(activity == null) {
            return;
        }
        Intent i = new Intent();
        i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        i.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        activity.startActivity(i);
    }

    //Common method for updating Permission for Push Notification
    public static void updatePushPermission(Context context, boolean b) {
        try {
            // Boolean.parseBoolean gives false for anything but "true" in any case. So while
            // nothing stored reads as true, a call with false changes nothing, and a call with
            // true writes and reports.
            boolean oldPermissionAllow = Boolean.parseBoolean(PrefsUtil.readPref(context,"isPushPermissionGranted",""));
            if(oldPermissionAllow != b) {
                PrefsUtil.writePref(context,"isPushPermissionGranted", String.valueOf(b));
                InsightsManager.identifyUser(new JSONObject().put("isPushPermissionGranted", b));
                PlotlineApi.sendPushPermission(b);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
