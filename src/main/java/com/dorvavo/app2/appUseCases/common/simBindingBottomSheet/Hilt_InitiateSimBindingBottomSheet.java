/*
 * Base fragment that the bottom sheet extends so its dependencies are injected when it is
 * attached. On attach it wraps the host Context once, lazily builds a FragmentComponentManager,
 * and casts the generated component to the sheet's injector interface to fill the subclass's
 * fields, guarded so injection runs once. getContext and the layout inflater hand out the wrapped
 * Context, so views and view models resolve through the same component. The volatile manager field
 * and a lock make the manager's creation safe across threads.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_InitiateSimBindingBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and reused afterwards; it stays null until then.
     */
    private ContextWrapper componentContext;
    /**
     * When false, getContext returns null once the underlying fragment has no Context, instead of
     * handing back the stale wrapper.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call so that a second attach does not inject again.
     */
    private boolean injected = false;

    public Hilt_InitiateSimBindingBottomSheet() {
        super();
    }

    public Hilt_InitiateSimBindingBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wraps the fragment's Context once and reads the DisableFragmentGetContextFix flag (defaults
     * to true when unbound).
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * @return The component managing this fragment's injection state.
     */
    public FragmentComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        // The unlocked check avoids taking the lock on every call once the manager exists; the
        // second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public  void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context componentContext = this.componentContext;
        boolean sameActivity = true;
        if (componentContext != null) {
            // Unwrap down to the hosting Activity
            while (componentContext instanceof ContextWrapper && !(componentContext instanceof Activity)) {
                componentContext = ((ContextWrapper) componentContext).getBaseContext();
            }
            sameActivity = componentContext == activity;
        }
        // A fragment reattached to a different Activity would keep a Context wrapper and injected
        // objects tied to the old one, so that case throws instead.
        if (!sameActivity) {
            throw new IllegalStateException(
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment if it has not already been injected. It is a no-op after the first call.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((InitiateSimBindingBottomSheet_GeneratedInjector) generatedComponent())
                    .injectInitiateSimBindingBottomSheet((InitiateSimBindingBottomSheet) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater over a wrapped Context lets views inflated by this fragment reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
