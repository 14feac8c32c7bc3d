package com.dorvavo.app.appUseCases.home.presenters;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

/**
 * Silent error callback implementation
 */
public final class SilentErrorCallback implements ErrorCallback {

    /**
     * Holds no state, so one instance can serve any number of requests.
     */
    public SilentErrorCallback() {
    }

    @Override
    public final void onErrorResponse(Throwable error) {
        // Errors are ignored
    }
}
