/*
 * Relays Android activity lifecycle events to one process-wide ActivityCallbacks listener, and
 * only for HostActivity instances. initActivityLifecycle stores the listener in a static field.
 * register or registerCallback installs a single Application.ActivityLifecycleCallbacks that reads
 * that field each time an event arrives. The listener must be set before any HostActivity is
 * created, started, resumed, paused or destroyed, because a null listener makes the forwarding
 * call throw NullPointerException. Save-state and stopped events are ignored.
 */
package com.ixlatro.androidSDK;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import host.HostActivity;

public final class ActivityLifecycleCallback {
    /**
     * The static field is read on every event. Calling initActivityLifecycle again switches where
     * later events go, without registering again.
     */
    private static ActivityCallbacks mActivityCallback;
    /**
     * Stays true once set, so each process registers the lifecycle callbacks at most once, however
     * many times registration is called.
     */
    public static boolean registered = false;

    /**
     * Its onActivityDestroy method receives the platform's onActivityDestroyed events.
     */
    public interface ActivityCallbacks {
        void onActivityCreated(HostActivity activity);

        void onActivityDestroy(HostActivity activity);

        void onActivityPaused(HostActivity activity);

        void onActivityResumed(HostActivity activity);

        void onActivityStarted(HostActivity activity);
    }

    public static ActivityCallbacks getActivityCallback() {
        return mActivityCallback;
    }

    public static void initActivityLifecycle(ActivityCallbacks mActivityCallback2) {
        mActivityCallback = mActivityCallback2;
    }

    /**
     * Application.registerActivityLifecycleCallbacks needs API level 14, which is why the
     * annotation is here. The method only delegates to registerCallback.
     */
    @TargetApi(14)
    public static synchronized void register(Application application) {
        registerCallback(application);
    }

    public static synchronized void registerCallback(Application application) {
        // A null application returns before the flag is set, so a later call with a real
        // application can still register.
        if (application == null) {
            return;
        }
        // The flag is checked and set while the class lock is held, which stops two concurrent
        // calls from both registering.
        if (!registered) {
            registered = true;
            // Forwards lifecycle events of HostActivity instances to the registered callbacks.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity instanceof HostActivity) {
                        ActivityLifecycleCallback.getActivityCallback().onActivityCreated((HostActivity) activity);
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    if (activity instanceof HostActivity) {
                        ActivityLifecycleCallback.getActivityCallback().onActivityDestroy((HostActivity) activity);
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                    if (activity instanceof HostActivity) {
                        ActivityLifecycleCallback.getActivityCallback().onActivityPaused((HostActivity) activity);
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                    if (activity instanceof HostActivity) {
                        ActivityLifecycleCallback.getActivityCallback().onActivityResumed((HostActivity) activity);
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    if (activity instanceof HostActivity) {
                        ActivityLifecycleCallback.getActivityCallback().onActivityStarted((HostActivity) activity);
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                }
            });
        }
    }
}
