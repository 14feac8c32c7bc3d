/*
 * Turns any network error into an ApiData session event on the wrapped listener; the Throwable is
 * not passed on, so the listener learns only the category, not the cause.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import app.cache.ErrorCategory;
import app.session.callback.SessionListener;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ApiErrorCallback implements ErrorCallback {
    public final SessionListener failureCallback;

    public ApiErrorCallback(SessionListener failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onErrorResponse(Throwable error) {
        failureCallback.onSessionEvent(ErrorCategory.ApiData);
    }
}
