/*
 * Reads and writes string values in the private PlotlineSharedPrefs preferences file.
 */
package app.plotline.store;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PrefsUtil {

    static {
        new Gson();
        new TypeToken<List<String>>(){}.getType();
    }

    public static void writePref(Context context, String key, String value) {
        // A null context, key or value makes the call a no-op; apply() updates memory at once and
        // writes to disk asynchronously.
        if (context == null || key == null || value == null) return;

        context.getSharedPreferences("PlotlineSharedPrefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readPref(Context context, String key, String defaultValue) {
        // A null context or key returns defaultValue without touching preferences.
        if (context == null || key == null) return defaultValue;

        return context.getSharedPreferences("PlotlineSharedPrefs", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
