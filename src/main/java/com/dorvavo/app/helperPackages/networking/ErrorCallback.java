package com.dorvavo.app.helperPackages.networking;

/**
 * Receives the failure of a network call that produced no response (see enqueueWithListener).
 */
public interface ErrorCallback<T> {
    void onErrorResponse(Throwable error);
}
