/*
 * ViewModelFactoryProvider builds this from an activity's component holder. Both create overloads
 * test modelClass.getName() against the keys set, so a class is routed the same way with or
 * without creation extras.
 */
package hilt.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import builder.ViewModelComponent;
import javax.inject.Provider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

/** {@link ViewModelProvider.Factory} that creates Hilt view models for known keys and delegates all others. */
final public class ViewModelFactory implements ViewModelProvider.Factory {

    public interface ViewModelFactoryMap {
        Map<String, Provider<ViewModel>> getFactories();
    }

    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    public final HiltSavedStateFactory hiltFactory;

    public ViewModelFactory(
            Set<String> keys, ViewModelProvider.Factory delegate, ViewModelComponent hiltComponentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        hiltFactory = new HiltSavedStateFactory(hiltComponentBuilder);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // With extras, the Hilt path goes through the saved-state base class. That class builds a
        // SavedStateHandle from the extras before calling HiltSavedStateFactory's three-argument
        // create.
        return keys.contains(modelClass.getName())
                ? hiltFactory.create(modelClass, extras)
                : delegate.create(modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return keys.contains(modelClass.getName())
                ? hiltFactory.create(modelClass)
                : delegate.create(modelClass);
    }
}
