package com.dorvavo.app.helperPackages.baseClasses;

import component.ServiceComponentHolder;
import app.flags.FlagSource;
import inject.Injectable;
import app.provider.ComponentProvider;
import settings.SettingsSource;

/**
 * Base of SingletonComponentImpl. Its Injector is the type BaseApplication casts the generated
 * component to.
 */
public abstract class SingletonInjectorBase
        implements Injector, ComponentProvider, SettingsSource, FlagSource,
        ServiceComponentHolder.Owner, Injectable {}
