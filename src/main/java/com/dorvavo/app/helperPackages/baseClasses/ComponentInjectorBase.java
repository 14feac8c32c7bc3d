/*
 * Abstract base that lets ActivityRetainedComponentImpl satisfy Hilt's retained-component entry
 * points. Its one concrete method routes activityComponentBuilder() to
 * activityRetainedComponentBuilder(), so both names yield a fresh builder of the same kind.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import component.ComponentRegistry;
import component.ServiceComponentHolder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import retained.ComponentInjector;

public abstract class ComponentInjectorBase
        implements ComponentInjector, ComponentRegistry.EntryPoint,
        ServiceComponentHolder.EntryPoint, GeneratedComponent, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /** Hilt's name for the builder of this component's activity components. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return activityRetainedComponentBuilder();
    }
}
