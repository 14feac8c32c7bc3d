// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Collections;

public class RolloutsStateFactory {
    /** No rollouts are known without a server. */
    public RolloutsState a(ConfigContainer config) throws FirebaseRemoteConfigException {
        return RolloutsState.create(Collections.emptySet());
    }
}
