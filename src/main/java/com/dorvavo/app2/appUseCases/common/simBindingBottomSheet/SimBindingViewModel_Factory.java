package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager;

import fj.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimBindingViewModel_Factory implements a_2<SimBindingViewModel> {
  private final a_2<SimBindingManager> simBindingManagerProvider;

  public SimBindingViewModel_Factory(a_2<SimBindingManager> simBindingManagerProvider) {
    this.simBindingManagerProvider = simBindingManagerProvider;
  }

  @Override
  public SimBindingViewModel get() {
    // A new view model is built on every call; this factory caches nothing.
    return newInstance(simBindingManagerProvider.get());
  }

  // Only wraps the provider; nothing is resolved until get is called.
  public static SimBindingViewModel_Factory create(
      a_2<SimBindingManager> simBindingManagerProvider) {
    return new SimBindingViewModel_Factory(simBindingManagerProvider);
  }

  public static SimBindingViewModel newInstance(SimBindingManager simBindingManager) {
    return new SimBindingViewModel(simBindingManager);
  }
}
