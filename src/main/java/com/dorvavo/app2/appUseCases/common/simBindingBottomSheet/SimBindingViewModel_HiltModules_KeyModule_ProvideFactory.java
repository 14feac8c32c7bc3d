/*
 * Provider for the view model's map key string, shared as a single instance created when the
 * holder class is first used. provide fetches the key from KeyModule and throws
 * NullPointerException if it is null, enforcing Dagger's rule that non-nullable provide methods
 * return a value.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

import javax.inject.Provider;

public final class SimBindingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SimBindingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = SimBindingViewModel_HiltModules.KeyModule.provide();
    if (key == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return key;
  }

  public static final class InstanceHolder {
    private static final SimBindingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimBindingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SimBindingViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
