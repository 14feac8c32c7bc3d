/*
 * Fans events out to subscribers off the caller's thread: publishEvent hands the raw input to the
 * executor wrapped in a DeferredAction, and notifySubscribers converts it once with the subclass's
 * transformResponse and passes the result to each callback. The callback set is guarded by the
 * publisher's own monitor.
 */
package com.cashfree.pg.base;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

import app.misc.handlers.DeferredAction;

public abstract class BaseEventPublisher<I, O> {
    /**
     * Insertion-ordered, so callbacks run in subscription order; subscribing an equal callback
     * twice keeps one entry.
     */
    protected final LinkedHashSet<EventCallback<O>> cfEventCallbacks;
    protected final ExecutorService executorService;

    public interface EventCallback<T> {
        void onEvent(T event);
    }

    public BaseEventPublisher(ExecutorService executorService) {
        this.executorService = executorService;
        this.cfEventCallbacks = new LinkedHashSet<>();
    }

    public static void deliverEvent(BaseEventPublisher baseEventPublisher, Object obj) {
        baseEventPublisher.notifySubscribers(obj);
    }

    private void notifySubscribers(Object input) {
        O transformResponse = transformResponse((I) input);
        Iterator<EventCallback<O>> it;
        synchronized (this) {
            // Copying under the lock and iterating the copy outside it lets callbacks subscribe or
            // unsubscribe during delivery without a ConcurrentModificationException.
            it = new LinkedHashSet<>(this.cfEventCallbacks).iterator();
        }
        while (it.hasNext()) {
            it.next().onEvent(transformResponse);
        }
    }

    public synchronized void publishEvent(I input) {
        this.executorService.execute(new DeferredAction(this, input, 4));
    }

    public synchronized void removeAllSubscribers() {
        this.cfEventCallbacks.clear();
    }

    public synchronized void subscribe(EventCallback<O> eventCallback) {
        this.cfEventCallbacks.add(eventCallback);
    }

    public synchronized void unSubscribe(EventCallback<O> eventCallback) {
        this.cfEventCallbacks.remove(eventCallback);
    }

    public abstract O transformResponse(I input);
}
