package com.dorvavo.app.helperPackages.baseClasses;

import component.ComponentFactory;
import component.ComponentManager;
import holder.ApplicationHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends ApplicationHolder implements GeneratedComponentManager {

    public boolean injected = false;

    /**
     * The {@link ComponentManager} holding the generated application component
     */
    public final ComponentManager componentManager = new ComponentManager(new ApplicationEntryPoint());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag ensures injection runs once, even if onCreate is entered again.
        if (!injected) {
            injected = true;
            // The generated component must implement Injector, or this cast throws
            // ClassCastException.
            Injector injector = (Injector) componentManager.generatedComponent();
            // fails fast if this application is not a DorvaVoApplication
            DorvaVoApplication application = (DorvaVoApplication) this;
            injector.inject();
        }
        // Injection runs before super.onCreate(), so the parent's setup already sees injected
        // members.
        super.onCreate();
    }

    /**
     * Component supplier handed to the {@link ComponentManager}.
     */
    public static final class ApplicationEntryPoint implements ComponentFactory {
    }
}
