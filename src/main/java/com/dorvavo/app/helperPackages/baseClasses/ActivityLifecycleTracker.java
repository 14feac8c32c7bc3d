/*
 * Listens to activity lifecycle events across the whole application and drives three things.
 * USB-debugging observation and the app2 application's termination hook follow how many activities
 * are alive. The current-activity and network-listener weak references and the stored screen name
 * are updated as activities start and stop. Create, destroy, start and stop events are forwarded
 * to the notification center and the app2 application object. If the root detector flags the
 * device, a start only shows a toast and skips the rest.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import com.dorvavo.app.R;
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter;
import com.dorvavo.app2.helperPackages.security.usbdebugging.BpUsbDebuggingManager;
import app.network2.NetworkListener;
import prefs.PreferenceStore;

import java.lang.ref.WeakReference;

/**
 * Android lifecycle callbacks.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final DorvaVoApplication application;

    /**
     * Counts activities created and not yet destroyed; reaching zero on a destroy that is not a
     * configuration change is treated as the app ending.
     */
    private int createdActivityCount;

    /**
     * Set when the last activity goes away so that the next created activity restarts observation.
     * It is false before the first stop, so the first-ever activity never starts observing here.
     */
    private boolean observingStopped;

    /**
     * Constructor.
     *
     * @param application The {@link DorvaVoApplication}.
     */
    public ActivityLifecycleTracker(final DorvaVoApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An activity created after the last one was destroyed observes USB debugging again.
        if (createdActivityCount++ == 0 && observingStopped) {
            observingStopped = false;
            BpUsbDebuggingManager.INSTANCE.getObserver().startObserving();
        }
        CleverTapNotificationCenter.INSTANCE.onActivityCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        CleverTapNotificationCenter.INSTANCE.onActivityDestroyed(activity);
        // The termination hook and stopObserving fire only when the last activity is destroyed
        // and it is not being recreated for a configuration change.
        if (--createdActivityCount > 0 || activity.isChangingConfigurations()) return;
        // Example: with two activities open, the first destroy drops the count to 1 and returns;
        // the second drops it to 0 and reaches here. On rotation the count also hits 0 but the
        // early return fires, and the recreated activity finds observingStopped false, so
        // observation keeps running.
        com.dorvavo.app2.helperPackages.base.DorvaVoApplication.INSTANCE.onApplicationTerminated();
        final BpUsbDebuggingManager bpUsbDebuggingManager = BpUsbDebuggingManager.INSTANCE;
        bpUsbDebuggingManager.stopObserving();
        observingStopped = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // isRooted() is consulted only when rootDetected is set. On a rooted device the early
        // return leaves the screen name, the current-activity references and the app2 start
        // callback untouched for this activity.
        if (application.rootDetected) if (application.rootDetector.isRooted()) {
            Toast.makeText(DorvaVoApplication.appContext, application.getString(R.string.not_valid_device), Toast.LENGTH_LONG).show();
            return;
        }
        PreferenceStore.getInstance().putString("screen_name", activity.getClass().getSimpleName());
        // Weak references let a stopped or finished activity be collected even while it is still
        // recorded as the current one.
        DorvaVoApplication.currentActivityRef = new WeakReference<>(activity);
        if (activity instanceof NetworkListener)
            DorvaVoApplication.currentCallbackRef = new WeakReference<>((NetworkListener) activity);
        com.dorvavo.app2.helperPackages.base.DorvaVoApplication.INSTANCE.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the callback reference is cleared, and only when the stopped activity is still the
        // current one. If another activity started in between, that activity keeps its listener.
        if (DorvaVoApplication.currentActivityRef.get() == activity)
            DorvaVoApplication.currentCallbackRef = new WeakReference<>(null);
        com.dorvavo.app2.helperPackages.base.DorvaVoApplication.INSTANCE.onActivityStopped(activity);
    }

}
