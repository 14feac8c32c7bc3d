/*
 * Captures the host app's package name, display label, version name and version code once, in the
 * constructor, and exposes them as JSON or as a string map under the same keys, with a fixed type
 * of app. Package lookup failures are caught and replaced with fallback values, so construction
 * does not fail on them.
 */
package info;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cashfree.pg.base.c_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App information.
 */
public final class AppInfo implements c_2 {
    /** App identifier. */
    public final String packageName;

    /** App name. */
    public final String appName;

    /** App version name. */
    public final String versionName;

    /** App build code. */
    public final int versionCode;

    /**
     * The label comes from the string resource when labelRes is non-zero, otherwise from
     * nonLocalizedLabel, and falls back to processName when that is null as well.
     */
    public AppInfo(final Context context) {
        // package
        this.packageName = context.getApplicationContext().getApplicationInfo().packageName;

        // app name
        this.appName = context.getApplicationInfo().labelRes == 0
                ? (context.getApplicationInfo().nonLocalizedLabel == null ? context.getApplicationInfo().processName : context.getApplicationInfo().nonLocalizedLabel.toString())
                : context.getString(context.getApplicationInfo().labelRes);

        // versionName
        String versionName;

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            // "N.A." here and -1 below mark a package the PackageManager could not find.
            versionName = "N.A.";
        }

        this.versionName = versionName;

        // versionCode
        int versionCode;

        try {
            // A second getPackageInfo call is made here; it can fail independently of the first,
            // giving its own fallback.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            versionCode = -1;
        }

        this.versionCode = versionCode;
    }

    /**
     * @return the JSON representation.
     */
    @Override
    public JSONObject toJSON() {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("app_identifier", packageName);
            jsonObject.put("app_name", appName);
            jsonObject.put("app_version", versionName);
            jsonObject.put("app_build", versionCode);
            jsonObject.put("type", "app");
        } catch (final JSONException jsonException) {
            // The exception is handed to b.f, and the object filled so far is still returned.
            android.support.v4.media.b.f(jsonException);
        }

        return jsonObject;
    }

    @Override
    public Map<String, String> toMap() {
        final Map<String, String> map = new HashMap<>();

        map.put("app_identifier", packageName);
        map.put("app_name", appName);
        map.put("app_version", versionName);
        // Only versionCode needs converting, since the map holds strings; a failed lookup appears
        // as "-1".
        map.put("app_build", String.valueOf(versionCode));
        map.put("type", "app");

        return map;
    }
}
