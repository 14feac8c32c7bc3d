/*
 * Abstract base that collects the interfaces Hilt queries on a view-model component;
 * ViewModelFactoriesImpl supplies the factory maps.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import hilt.viewmodel.ViewModelFactory;

public abstract class ViewModelInjectorBase
        implements ViewModelFactory.ViewModelFactoryMap, GeneratedComponent, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {}
