/*
 * Serves as the per-activity dependency graph. ActivityRetainedComponentBuilder creates one from
 * the singleton and activity-retained components. It injects AuthActivity and WebViewActivity, and
 * it hands out builders for fragment and view-model components that share those same two parents.
 * AuthActivity receives the singleton's SimBindingManager. Both view-model methods point Hilt at
 * ViewModelComponentBuilder, whose components only know how to build SimBindingViewModel.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.SimBindingViewModel;
import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.SimBindingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity;
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity_MembersInjector;
import com.dorvavo.app2.appUseCases.webview.WebViewActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import hilt.viewmodel.ViewModelFactoryProvider;

import java.util.Collections;
import java.util.Set;

/**
 * The activity-level component.
 *
 * Injects activities, provides the view model component and
 * provides access to {@link FragmentComponentBuilder}.
 */
public final class ActivityComponentImpl extends ActivityInjectorBase {

  /**
   * The shared application graph; its memoized SimBindingManager provider supplies what
   * AuthActivity receives.
   */
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * Self reference, so builders receive this component under the same name the other components
   * use for it.
   */
  public final ActivityComponentImpl activityCImpl = this;


  @Override
  public void injectAuthActivity(AuthActivity authActivity) {
    // Goes through the DoubleCheck provider, so every AuthActivity gets the one SimBindingManager
    // instance held by the singleton component.
    AuthActivity_MembersInjector.injectSimBindingManager(authActivity, singletonCImpl.simBindingManagerProvider.get());
  }

  /**
   * WebViewActivity has no members to inject, so this does nothing.
   */
  @Override
  public void injectWebViewActivity(WebViewActivity webViewActivity) {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Builds a new builder on each call; fragment components built from it send view-model lookups
    // back to this activity component.
    return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }


  @Override
  public ViewModelFactoryProvider.ViewModelComponentHolder getViewModelComponent() {
    // The set holds only the key from the SimBindingViewModel key module, and each call builds a
    // fresh set and a fresh ViewModelComponentBuilder.
    Set set = Collections.singleton(SimBindingViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    return new ViewModelFactoryProvider.ViewModelComponentHolder(set,
        new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
  }

  /** Hilt's view-model factories: SimBindingViewModel is the one view model Hilt builds. */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.singletonMap(SimBindingViewModel.class, true),
        new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
  }

  public ActivityComponentImpl(
      SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl){

    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
