package hilt.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import builder.ViewModelComponent;
import dagger.hilt.EntryPoints;

import com.dorvavo.app.helperPackages.baseClasses.ViewModelComponentBuilder;

import java.util.Objects;
import java.util.Set;

/** Provides the view-model factory for an activity. */
public final class ViewModelFactoryProvider {

  /** Entry point used to get the view-model component holder. */
  public interface ViewModelEntryPoint {
    ViewModelComponentHolder getViewModelComponent();
  }

  /**
   * Returns a factory that sends view-model classes named in the component's keys to Hilt and all
   * others to delegateFactory. A null delegateFactory throws NullPointerException before the
   * factory is built.
   */
  public static ViewModelFactory create(
      ComponentActivity owner, ViewModelProvider.Factory delegateFactory) {
    // Creating an entry point to access Hilt generated components.
    ViewModelEntryPoint entryPoint = EntryPoints.get(owner, ViewModelEntryPoint.class);
    ViewModelComponentHolder componentHolder = entryPoint.getViewModelComponent();
    // The intent extras are read but not used.
    if (owner.getIntent() != null) {
      owner.getIntent().getExtras();
    }
    Objects.requireNonNull(delegateFactory);
    // The factory and its Hilt side share this holder's key set and builder, so only class names
    // in keys are routed to the component.
    return new ViewModelFactory(componentHolder.keys, delegateFactory, componentHolder.componentBuilder);
  }

  /**
   * Pairs the Hilt view-model class names with the builder that creates them. The keys are
   * compared with Class.getName(), so they must be binary names.
   */
  public static final class ViewModelComponentHolder {
    public final Set<String> keys;
    public final ViewModelComponent componentBuilder;

    public ViewModelComponentHolder(
        Set<String> keys,
        ViewModelComponentBuilder componentBuilder) {
      this.keys = keys;
      this.componentBuilder = componentBuilder;
    }
  }

  public interface ActivityEntryPoint {
    ViewModelComponentHolder getViewModelComponent();
  }
}
