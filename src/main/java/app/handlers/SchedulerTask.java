/*
 * One task object serves two unrelated callbacks, so its three Object fields are cast according to
 * the role. As a critical section they are a DefaultScheduler, a TransportContext and an
 * EventInternal. On an API error they are a HomeViewModel and two strings.
 */
package app.handlers;

import api.callback.ErrorListener;
import api.response.ApiError;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulerTask implements ErrorListener, SynchronizationGuard.CriticalSection {
    public final Object scheduler;
    public final Object transportContext;
    public final Object event;

    public SchedulerTask(Object object, Object object2, Object object3) {
        this.scheduler = object;
        this.transportContext = object2;
        this.event = object3;
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.scheduler;
        TransportContext transportContext = (TransportContext) this.transportContext;
        EventInternal eventInternal = (EventInternal) this.event;
        // Both calls on the scheduler's members run inside this critical section. The method
        // returns null because it produces no result.
        defaultScheduler.d.y0(transportContext, eventInternal);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }

    @Override
    public final void onError(ApiError errorCode, String str) {
        // The error and its message are passed on unchanged, together with the two strings stored
        // at construction.
        HomeViewModel.handleError((HomeViewModel) this.scheduler, (String) this.transportContext, (String) this.event, errorCode, str);
    }
}
