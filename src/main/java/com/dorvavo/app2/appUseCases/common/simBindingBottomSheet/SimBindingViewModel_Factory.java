/*
 * Dagger provider that builds a new SimBindingViewModel on each get call, pulling a
 * SimBindingManager from the wrapped provider at that moment. The static create and newInstance
 * methods let component code build the factory, or the view model directly, without going through
 * get.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimBindingViewModel_Factory implements Provider<SimBindingViewModel> {
  private final Provider<SimBindingManager> simBindingManagerProvider;

  public SimBindingViewModel_Factory(Provider<SimBindingManager> simBindingManagerProvider) {
    this.simBindingManagerProvider = simBindingManagerProvider;
  }

  @Override
  public SimBindingViewModel get() {
    return newInstance(simBindingManagerProvider.get());
  }

  public static SimBindingViewModel_Factory create(
      Provider<SimBindingManager> simBindingManagerProvider) {
    return new SimBindingViewModel_Factory(simBindingManagerProvider);
  }

  public static SimBindingViewModel newInstance(SimBindingManager simBindingManager) {
    return new SimBindingViewModel(simBindingManager);
  }
}
