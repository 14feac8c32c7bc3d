/*
 * Accepts any network error and does nothing with it, leaving the screen unchanged and starting no
 * retry.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

/**
 * Silent error callback implementation
 */
public final class SilentErrorCallbackTwo implements ErrorCallback {

    public SilentErrorCallbackTwo() {
    }

    @Override
    public final void onErrorResponse(Throwable error) {
        // Errors are ignored
    }
}
