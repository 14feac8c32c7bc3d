// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
