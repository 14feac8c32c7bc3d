/*
 * Abstract base that collects the interfaces looked up on the application component: the Injector
 * hook, the widget and component-provider entry points, the fragment getContext flag, and access
 * to builders for activity-retained and service components.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import component.ServiceComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.provider.ComponentProvider;
import entrypoint.TransactionWidgetEntryPoint;

public abstract class SingletonInjectorBase
        implements Injector, ComponentProvider, TransactionWidgetEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ServiceComponentHolder.Owner, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {}
