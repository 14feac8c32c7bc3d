package app.geo;

import app.cache.ErrorCategory;
import app.callback.ItemListener;
import app.session.callback.SessionListener;

/** Hands data read from the cache (kind 12) to a session listener, or tells it the cache was empty. */
public final class ListenerBridge implements ItemListener<Object> {
    public final Object target;
    public final int kind;

    public ListenerBridge(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemSelected(Object cached) {
        SessionListener<Object> listener = (SessionListener<Object>) target;
        if (cached != null) {
            listener.deliver(cached, ErrorCategory.CachedData);
        } else {
            listener.onSessionEvent(ErrorCategory.CachedData);
        }
    }
}
