// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Fetch metadata: the preferences (a) and the lock (b) their writers hold. */
public class ConfigSharedPrefsClient {
    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigSharedPrefsClient(SharedPreferences preferences) { a = preferences; }
}
