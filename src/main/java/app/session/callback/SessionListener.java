/*
 * Extends ResultCallback with session events; onSessionExpired defaults to doing nothing.
 */
package app.session.callback;

import app.cache.ErrorCategory;

public interface SessionListener<T> extends ResultCallback<T> {
    void onSessionEvent(ErrorCategory cause);

    default void onSessionExpired() { }
}
