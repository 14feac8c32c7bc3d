/*
 * Reads two reporting switches from the app manifest meta-data once at construction and uses them
 * to decide whether crash reports go to storage. reportException hands an error payload to the
 * EventRepository's executor as an ActionRunnable, and only does so when core reporting is
 * enabled. The static instance field is what CrashHandler calls, so it must be assigned before a
 * crash is handled.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.m_2;
import androidx.compose.ui.graphics.m0_2;

import app.callbacks2.TaskDispatcher;
import app.crashreport.model.ErrorEventPayload;
import com.dorvavo.app.websupport.ActionRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Analytics {
    @SuppressLint("StaticFieldLeak")
    public static Analytics instance;
    public final EventBuffer store;
    public final EventRepository repository;
    public final Context context;
    public final ExecutorService executor;
    public final TaskDispatcher dispatcher;
    public final m0_2 sink;
    public final boolean reportingEnabled;
    public final boolean customAnalyticsEnabled;

    /**
     * The store, repository and context are kept as given, while the executor, dispatcher and sink
     * are created fresh for each instance.
     */
    public Analytics(final Context context, final EventRepository repository, final EventBuffer store) {
        this.store = store;
        this.repository = repository;
        this.context = context;
        // A single-thread executor runs submitted tasks one at a time, in the order they were
        // submitted.
        this.executor = Executors.newSingleThreadExecutor();
        this.dispatcher = new TaskDispatcher(repository, 9);
        this.sink = new m0_2(context, 8);

        boolean isCoreReportingEnabled = false;
        boolean isCustomSubscriptionEnabled = false;
        // A missing package or a missing meta-data bundle leaves both flags false, so reporting is
        // off unless the manifest turns it on.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                // Keys absent from the bundle fall back to false through the default argument.
                isCoreReportingEnabled = bundle.getBoolean("cashfree_pg_core_reporting_enabled", false);
                isCustomSubscriptionEnabled = bundle.getBoolean("cashfree_custom_analytics_subscriber_enabled", false);
            }
        } catch (PackageManager.NameNotFoundException ex) {}
        this.reportingEnabled = isCoreReportingEnabled;
        this.customAnalyticsEnabled = isCustomSubscriptionEnabled;
    }

    /**
     * onSuccess is passed straight into the task, and CrashHandler passes null here.
     */
    public final void reportException(final ErrorEventPayload error, final Runnable onSuccess) {
        try {
            if (reportingEnabled) {
                ActionRunnable task = new ActionRunnable(3, repository, error, onSuccess);
                // The task runs on the repository's own executor, not on this class's executor, so
                // it shares a queue with other work sent to that repository.
                repository.executor.execute(task);
            }
        } catch (Exception e) {
            // Any exception while building or submitting the task is caught here, so a reporting
            // failure never reaches the caller.
            m_2.f(e);
        }
    }

}
