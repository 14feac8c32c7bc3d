package com.dorvavo.app.helperPackages.networking;

/**
 * Receives the Retrofit response of a call; it may be null.
 */
public interface NetworkResultCallback {
    void onResponse(Object response);
}
