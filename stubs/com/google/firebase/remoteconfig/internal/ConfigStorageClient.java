// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

/** The context (a) and file name (b) a config is stored under. */
public class ConfigStorageClient {
    public Context a;
    public String b = "remote_config.json";
}
