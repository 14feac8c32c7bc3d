/*
 * Gives the application its Dagger graph. The component manager creates a SingletonComponentImpl
 * through ApplicationEntryPoint, and onCreate runs the component's inject() once, before the
 * superclass's onCreate.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import holder.ApplicationHolder;

public abstract class BaseApplication extends ApplicationHolder implements GeneratedComponentManager<Object> {

    /**
     * Guards against running injection twice if onCreate is entered again on the same instance.
     */
    public boolean injected = false;

    /**
     * The {@link ApplicationComponentManager} holding the generated application component
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ApplicationEntryPoint());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // SingletonComponentImpl implements Injector through SingletonInjectorBase, so this
            // cast holds for the component that ApplicationEntryPoint supplies.
            Injector injector = (Injector) componentManager.generatedComponent();
            // fails fast if this application is not a DorvaVoApplication
            DorvaVoApplication application = (DorvaVoApplication) this;
            injector.inject();
        }
        super.onCreate();
    }

    /**
     * Component supplier handed to the {@link ApplicationComponentManager}.
     */
    public static final class ApplicationEntryPoint implements ComponentSupplier {
        @Override
        public Object get() {
            // Each call builds a new graph; ApplicationComponentManager calls this supplier when
            // it first needs the component and keeps the result.
            return new SingletonComponentImpl();
        }
    }
}
