// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The keys that an activated update changed. */
public class ConfigUpdate {
    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) { this.updatedKeys = Collections.unmodifiableSet(new HashSet<>(updatedKeys)); }

    public Set<String> getUpdatedKeys() { return updatedKeys; }
}
