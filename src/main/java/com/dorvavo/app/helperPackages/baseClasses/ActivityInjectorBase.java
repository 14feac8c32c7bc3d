/*
 * Abstract base that collects the interfaces Hilt looks up on an activity component: the member
 * injectors for AuthActivity and WebViewActivity, plus the view-model and fragment-builder entry
 * points. ActivityComponentImpl supplies the method bodies.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity_GeneratedInjector;
import com.dorvavo.app2.appUseCases.webview.WebViewActivity_GeneratedInjector;
import component.ActivityComponentHolder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import hilt.viewmodel.ViewModelFactoryProvider;

public abstract class ActivityInjectorBase
        implements AuthActivity_GeneratedInjector, WebViewActivity_GeneratedInjector,
        ViewModelFactoryProvider.ViewModelEntryPoint, ActivityComponentHolder.Owner, GeneratedComponent, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {}
