// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/** The cached config (c) and the file it is stored in (b). */
public class ConfigCacheClient {
    public Task<ConfigContainer> c;
    public final ConfigStorageClient b = new ConfigStorageClient();
}
