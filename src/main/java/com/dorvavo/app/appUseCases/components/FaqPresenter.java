package com.dorvavo.app.appUseCases.components;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;

/**
 * Presenter tied to the given lifecycle through LifecycleTaskQueue. It keeps the ActivityFaqApi as
 * its FaqView.
 */
public final class FaqPresenter extends LifecycleTaskQueue {
    public final FaqView view;

    /**
     * FaqView interface, implemented by the view attached to this presenter.
     */
    public interface FaqView {
    }

    public FaqPresenter(Lifecycle lifecycle, ActivityFaqApi activityFaqApi) {
        super(lifecycle);
        this.view = activityFaqApi;
    }


}
