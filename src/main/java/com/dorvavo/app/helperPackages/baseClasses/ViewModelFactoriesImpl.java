/*
 * Maps SimBindingViewModel to one provider in the three forms Hilt reads: by class-name string, by
 * class, and an empty assisted map. The provider builds a new view model on each get(), passing in
 * the singleton component's shared SimBindingManager.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import javax.inject.Provider;
import androidx.lifecycle.ViewModel;
import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.SimBindingViewModel;

import java.util.Collections;
import java.util.Map;

public final class ViewModelFactoriesImpl extends ViewModelInjectorBase {
  public final SimBindingViewModelProvider viewModelProvider;

  @Override
  public Map<String, Provider<ViewModel>> getFactories() {
    // The key is a literal class name, so renaming or moving SimBindingViewModel also requires
    // changing this string.
    return Collections.<String, Provider<ViewModel>>singletonMap("com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.SimBindingViewModel", viewModelProvider);
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return Collections.<Class<?>, Provider<ViewModel>>singletonMap(SimBindingViewModel.class, viewModelProvider);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Empty because no view model here uses assisted injection.
    return Collections.emptyMap();
  }

  public static final class SimBindingViewModelProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonCImpl;

    public SimBindingViewModelProvider(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public T get() {
      // Builds a new SimBindingViewModel on each call, always wrapping the one memoized
      // SimBindingManager.
      return (T) new SimBindingViewModel(singletonCImpl.simBindingManagerProvider.get());
    }
  }

  public ViewModelFactoriesImpl(
      SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.viewModelProvider = new SimBindingViewModelProvider<>(singletonCImpl);
  }

}
