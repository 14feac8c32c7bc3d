// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) { super(message, cause); }
}
