/*
 * Runs one of three deferred calls chosen by kind, keeping its inputs in untyped fields that run
 * casts back for each branch. Kind 0 calls WebSupportHandler.onOtherShareSuccess2, and kind 1
 * calls SdkManagerImpl.i. Any other kind schedules an event through a DefaultScheduler and reports
 * the outcome to a TransportScheduleCallback. The four-String constructor always yields kind 1.
 */
package com.dorvavo.app2.websupport;

import android.net.Uri;

import com.ixlatro.androidSDK.common.SdkManagerImpl;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

import app.handlers.i_2;

public final class SchedulerTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object arg;

    /**
     * Stores str in arg and str2, str3 in second and third, so run passes them on in the order
     * they arrived: (m, "a", "b", "c") becomes i(m, "a", "b", "c").
     */
    public SchedulerTask(SdkManagerImpl sdkManagerImpl, String str, String str2, String str3) {
        this.kind = 1;
        this.first = sdkManagerImpl;
        this.arg = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                WebSupportHandler.onOtherShareSuccess2((WebSupportHandler) obj4, (androidx.fragment.app.FragmentActivity) obj3, (Uri) obj2, (String) obj);
                return;
            case 1:
                SdkManagerImpl.i((SdkManagerImpl) obj4, (String) obj, (String) obj3, (String) obj2);
                return;
            default:
                DefaultScheduler someObject = (DefaultScheduler) obj4;
                TransportContext transportContext = (TransportContext) obj3;
                TransportScheduleCallback someValue = (TransportScheduleCallback) obj2;
                EventInternal eventInternal = (EventInternal) obj;
                Logger logger = DefaultScheduler.f;
                // getClass() throws NullPointerException for a null scheduler here, outside the
                // try, so that failure never reaches the callback.
                someObject.getClass();
                try {
                    TransportBackend backend = someObject.c.x(transportContext.b());
                    // A null lookup result is logged and reported to the callback as an
                    // IllegalArgumentException with the same message, and the else branch that
                    // schedules is skipped.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                        DefaultScheduler.f.warning(format);
                        someValue.b(new IllegalArgumentException(format));
                    } else {
                        someObject.e.b(new i_2(someObject, transportContext, backend.a(eventInternal)));
                        // The callback gets null only on this path; both failure paths pass an
                        // exception.
                        someValue.b(null);
                    }
                } catch (Exception e) {
                    Logger logger2 = DefaultScheduler.f;
                    logger2.warning("Error scheduling event " + e.getMessage());
                    someValue.b(e);
                }
        }
    }

    public SchedulerTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.arg = obj4;
    }
}
