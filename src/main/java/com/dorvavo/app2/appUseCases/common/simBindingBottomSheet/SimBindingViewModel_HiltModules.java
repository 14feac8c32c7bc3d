/*
 * Holds the two Hilt modules for the view model: one binds it into the ViewModel map, and the
 * other supplies its fully qualified class name as the map key.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

import androidx.lifecycle.ViewModel;

public final class SimBindingViewModel_HiltModules {
  private SimBindingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SimBindingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.SimBindingViewModel";
    }
  }
}
