package com.dorvavo.app.helperPackages.baseClasses;

import dagger.hilt.internal.GeneratedComponent;
import hilt.viewmodel.ViewModelFactory;

/**
 * Base of ViewModelFactoriesImpl, which supplies the map from class name to provider.
 */
public abstract class ViewModelInjectorBase
        implements ViewModelFactory.ViewModelFactoryMap, GeneratedComponent {}
