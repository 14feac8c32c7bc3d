/*
 * Abstract base that collects the interfaces Hilt looks up on a fragment component: the bottom
 * sheet's member injector and the view-model entry points that SimBindingSheetComponentImpl
 * implements.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.InitiateSimBindingBottomSheet_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import hilt.viewmodel.ViewModelFactoryProvider;

public abstract class SimBindingSheetInjectorBase
        implements InitiateSimBindingBottomSheet_GeneratedInjector,
        ViewModelFactoryProvider.ActivityEntryPoint, GeneratedComponent, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint {}
