/*
 * Hilt base for AuthActivity that injects it once its context becomes available. inject takes the
 * generated component from a lazily created ActivityComponentManager, casts it to
 * AuthActivity_GeneratedInjector and injects the activity. The injected flag stops a second
 * injection.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorvavo.app2.helperPackages.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AuthActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_AuthActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so that the listener is in place before the
        // context-available dispatch fires.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AuthActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a repeated context callback does not inject twice.
            this.injected = true;
            ((AuthActivity_GeneratedInjector) generatedComponent()).injectAuthActivity((AuthActivity) this);
        }
    }
}
