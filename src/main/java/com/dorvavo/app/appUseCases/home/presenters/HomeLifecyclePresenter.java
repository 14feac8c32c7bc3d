/*
 * Gives the home screen a LifecycleTaskQueue bound to the given lifecycle and adds nothing of its
 * own.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;

public final class HomeLifecyclePresenter extends LifecycleTaskQueue {

    public HomeLifecyclePresenter(final Lifecycle lifecycle) {
        super(lifecycle);
    }
}
