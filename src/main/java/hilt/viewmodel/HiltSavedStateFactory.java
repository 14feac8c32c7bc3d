/*
 * Creates Hilt view models by class name. The saved-state create method builds a
 * ViewModelFactoriesImpl from the parts of the component builder and gets its factory map through
 * EntryPoints. It then looks up the provider keyed by the requested class's name. ViewModelFactory
 * routes only names in its key set here.
 */
package hilt.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import builder.ViewModelComponent;
import dagger.hilt.EntryPoints;
import javax.inject.Provider;

import com.dorvavo.app.helperPackages.baseClasses.ViewModelComponentBuilder;
import com.dorvavo.app.helperPackages.baseClasses.ViewModelFactoriesImpl;

import java.util.Map;
import java.util.Objects;

public final class HiltSavedStateFactory extends AbstractSavedStateViewModelFactory {

  public final ViewModelComponent componentBuilder;

  public HiltSavedStateFactory(ViewModelComponent componentBuilder) {
    this.componentBuilder = componentBuilder;
  }

  @Override
  public final <T extends ViewModel> T create(
      String key, Class<T> modelClass, SavedStateHandle handle) {

      // Each view model gets its own new listener set, dispatched through the closeable registered
      // below.
      MainThreadListeners mainThreadListeners = new MainThreadListeners();

    ViewModelComponentBuilder viewModelComponentBuilder = (ViewModelComponentBuilder) componentBuilder;
    // The saved-state handle is required.
    Objects.requireNonNull(handle);

    // Build the view-model component and look up the provider for the requested class.
    ViewModelFactory.ViewModelFactoryMap viewModelFactories =
        EntryPoints.get(
            new ViewModelFactoriesImpl(
                viewModelComponentBuilder.singletonCImpl,
                viewModelComponentBuilder.activityRetainedCImpl),
            ViewModelFactory.ViewModelFactoryMap.class);

    Map<String, Provider<ViewModel>> map = viewModelFactories.getFactories();
    // The key is the binary class name, so a nested class Outer.Inner is looked up as Outer$Inner.
    // A class without a provider fails with IllegalStateException.
    Provider<ViewModel> creator = map.get(modelClass.getName());
    if (creator == null) {
      throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "'"
              + " to be available in the multi-binding of @HiltViewModelMap but none was"
              + " found.");
    }
    ViewModel vm = creator.get();
    // Listeners are dispatched when the view model is closed.
    vm.addCloseable(mainThreadListeners::dispatchOnCleared);
    return (T) vm;
  }
}
