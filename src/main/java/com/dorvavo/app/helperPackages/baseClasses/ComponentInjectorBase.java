package com.dorvavo.app.helperPackages.baseClasses;

import component.ComponentRegistry;
import component.ServiceComponentHolder;
import dagger.hilt.internal.GeneratedComponent;
import retained.ComponentInjector;

/**
 * Base of ActivityRetainedComponentImpl, collecting its component and registry entry points.
 */
public abstract class ComponentInjectorBase
        implements ComponentInjector, ComponentRegistry.EntryPoint,
        ServiceComponentHolder.EntryPoint, GeneratedComponent {}
