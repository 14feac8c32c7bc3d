// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.FirebaseApp;

import java.net.HttpURLConnection;
import java.util.regex.Pattern;

/** The realtime-update stream client; with no server nothing opens a connection through it. */
public class ConfigRealtimeHttpClient {
    public static final Pattern q = Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");
    public FirebaseApp h;
    public String l = "firebase";

    public void h(HttpURLConnection connection, String installationId, String token) { }
}
