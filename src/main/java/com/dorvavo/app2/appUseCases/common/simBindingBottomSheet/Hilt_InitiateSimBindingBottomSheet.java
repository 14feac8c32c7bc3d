package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bi.b;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Set;

import app.flags.a_2;

import hilt.viewmodel.d_2;

import zh.f_2;
import zh.g_2;

public abstract class Hilt_InitiateSimBindingBottomSheet extends BottomSheetDialogFragment implements b {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_InitiateSimBindingBottomSheet() {
        super();
    }

    public Hilt_InitiateSimBindingBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wraps the fragment's Context in a {@link g_2} once and reads the
     * DisableFragmentGetContextFix flag (defaults to true when unbound).
     */
    private void initializeComponentContext() {
        // The wrapper and flag are computed once; later attaches reuse them, so the flag comes
        // from the first context seen.
        if (componentContext == null) {
            componentContext = new g_2(super.getContext(), this);
            Set<Boolean> flags = uh.b.a(super.getContext(), a_2.class).a();
            // Two or more bindings are conflicting configuration, so attaching fails immediately.
            if (flags.size() > 1) {
                throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
            }
            // When unbound the flag is true, so getContext skips its null shortcut.
            disableGetContextFix = flags.isEmpty() ? true : flags.iterator().next();
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * @return The component managing this fragment's injection state.
     */
    public b componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final f_2 fragmentComponentManager() {
        // The volatile field keeps the unlocked read from seeing a half-built manager, and the
        // second check under the lock ensures only one is created.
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
    public f_2 createComponentManager() {
        return new f_2(this);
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
        // The wrapper is null until the first attach, so the first attach always passes this
        // check.
        if (componentContext != null) {
            // Unwrap down to the hosting Activity
            while (componentContext instanceof ContextWrapper && !(componentContext instanceof Activity)) {
                componentContext = ((ContextWrapper) componentContext).getBaseContext();
            }
            // Injection runs only once and the wrapper is never reset, so attaching to a different
            // Activity would keep state from the old one.
            sameActivity = componentContext == activity;
        }
        if (!sameActivity) {
            throw new IllegalStateException(
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context; return null unless the flag turns this off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Once attached, always return the wrapper rather than the raw host context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        yh.a_2.c_2 componentHolder =
                th.a_2.a(this, yh.a_2.b.class).a();
        // These getClass calls only force a NullPointerException on a null holder or default
        // factory.
        componentHolder.getClass();
        getArguments();
        defaultFactory.getClass();
        return new d_2(
                componentHolder.a, defaultFactory, componentHolder.b);
    }

    /**
     * Injects this fragment if it has not already been injected. It is a no-op after the first call.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call cannot inject twice.
            injected = true;
            ((InitiateSimBindingBottomSheet_GeneratedInjector) generatedComponent())
                    .injectInitiateSimBindingBottomSheet((InitiateSimBindingBottomSheet) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context that wraps it with this fragment, so views
        // inflated here see the fragment's component.
        return inflater.cloneInContext(new g_2(inflater, this));
    }
}
