/*
 * Binds an AppUpdateView to a lifecycle through LifecycleTaskQueue. StatusRunnable and
 * DelegatingRunnable call into that view to show the update status or a restart prompt.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;

public final class AppUpdatePresenter extends LifecycleTaskQueue {

    public final AppUpdateView view;

    public AppUpdatePresenter(Lifecycle lifecycle, final AppUpdateView view) {
        super(lifecycle);
        this.view = view;
    }

    /**
     * A view to provide some information about the version status.
     */
    public interface AppUpdateView {
        void showAppUpdateStatus(final String status, final boolean shouldProceed);

        void showAppUpdateRestartView();
    }
}
