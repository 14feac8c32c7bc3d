/*
 * Reports any network error to the wrapped listener as an ApiData session event; the Throwable is
 * dropped, so only the category reaches the listener.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import app.cache.ErrorCategory;
import app.session.callback.SessionListener;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class NetworkCacheCallback implements ErrorCallback {
    public final SessionListener cacheCallback;

    public NetworkCacheCallback(SessionListener callback) {
        this.cacheCallback = callback;
    }

    @Override
    public final void onErrorResponse(Throwable error) {
        cacheCallback.onSessionEvent(ErrorCategory.ApiData);
    }
}
