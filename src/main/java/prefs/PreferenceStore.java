package prefs;

import android.content.SharedPreferences;

import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager;

/**
 * The main module's key-value store: app2's SharedPreferenceManager file, which both modules read
 * and write. Static reads open it on first use; writes go through getInstance() and can be chained.
 */
public class PreferenceStore {

    public static SharedPreferences preferences;
    private static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) instance = new PreferenceStore();
        ensureInitialized();
        return instance;
    }

    public static synchronized void ensureInitialized() {
        if (preferences == null) {
            preferences = SharedPreferenceManager.INSTANCE.getSharedPreferences();
        }
    }

    public static SharedPreferences getPreferences() {
        ensureInitialized();
        return preferences;
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public PreferenceStore putString(String key, String value) {
        getEditor().putString(key, value).apply();
        return this;
    }

    public PreferenceStore putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
        return this;
    }

    public PreferenceStore putInt(int value, String key) {
        getEditor().putInt(key, value).apply();
        return this;
    }

    public PreferenceStore putLong(long value, String key) {
        getEditor().putLong(key, value).apply();
        return this;
    }

    public PreferenceStore remove(String key) {
        getEditor().remove(key).apply();
        return this;
    }
}
