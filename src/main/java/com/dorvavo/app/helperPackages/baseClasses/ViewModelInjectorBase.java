package com.dorvavo.app.helperPackages.baseClasses;

import inject.Injectable;
import hilt.viewmodel.ViewModelFactory;

/**
 * Base of ViewModelFactoriesImpl, which supplies the map from class name to provider.
 */
public abstract class ViewModelInjectorBase
        implements ViewModelFactory.ViewModelFactoryMap, Injectable {}
