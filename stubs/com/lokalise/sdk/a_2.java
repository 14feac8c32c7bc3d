// Stand-in for the Lokalise SDK's internal state (not served; R8 name a_2): no token, project or
// downloaded bundle; texts, versions and languages are the app's own, read when asked.
package com.lokalise.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() { }

    /** A value read each time it is asked for. */
    public static final class s<T> {
        private final Function0<T> f;
        s(Function0<T> f) { this.f = f; }
        public T getValue() { return f.invoke(); }
    }

    /** The app's context, set by the context wrapper {@link o_2}. */
    static Context a;
    /** Initialised: the stand-in needs no token, its texts are the app's own resources. */
    public static boolean v = true;
    /** Material's text fields (prefix and suffix texts) are on the class path. */
    public static final boolean u = has("com.google.android.material.textfield.TextInputLayout");
    /** The string id the up button's description is looked up under. */
    public static final s<Object> d_4 = new s<>(() -> androidx.appcompat.R.string.abc_action_bar_up_description);
    public static final s<String> j = new s<>(() -> info().versionName);
    @SuppressWarnings("deprecation")
    public static final s<String> k = new s<>(() -> String.valueOf(info().versionCode));
    public static final s<String> e_4 = new s<>(() -> Locale.getDefault().getLanguage());
    public static final s<String> f_4 = new s<>(() -> Locale.getDefault().getCountry());
    public static final s<String> g_4 = new s<>(() -> a.getResources().getConfiguration().locale.getLanguage());
    public static final s<String> h_4 = new s<>(() -> Resources.getSystem().getConfiguration().locale.getLanguage());
    public static final s<String> i_3 = new s<>(() -> "207");
    /** The SDK token and project id given to init (never called here). */
    public static String m = "";
    public static String n = "";
    /** The translation bundle in use: none downloaded. */
    public static long o;

    /** The install's id, made once and kept in the app's preferences. */
    @SuppressLint("ApplySharedPref")
    public static synchronized String f() {
        SharedPreferences p = a.getSharedPreferences("lokalise", Context.MODE_PRIVATE);
        String id = p.getString("uid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("uid", id).commit();
        }
        return id;
    }

    /** Translations: with no bundle, the app's own text for the id. */
    public static final class a_5 {
        public static CharSequence c(int id, String key) { return a.getResources().getText(id); }
    }

    private static PackageInfo info() {
        try {
            return a.getPackageManager().getPackageInfo(a.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean has(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
