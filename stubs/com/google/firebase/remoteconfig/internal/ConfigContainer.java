// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/** A config: its values (b) and its A/B experiments (d). */
public class ConfigContainer {
    public final JSONObject b = new JSONObject();
    public final JSONArray d = new JSONArray();
}
