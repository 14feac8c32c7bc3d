// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal;

/** Fetch bookkeeping: the shared-preferences client (h) that records the last fetch status. */
public class ConfigFetchHandler {
    public static final int[] k = new int[0];
    public ConfigSharedPrefsClient h;

    public static class FetchResponse {
        public final ConfigContainer a;

        public FetchResponse(ConfigContainer config) { a = config; }
    }
}
