/*
 * Application-wide graph that BaseApplication's component manager creates. It owns the memoized
 * SimBindingManager shared with activity injection and view models, builds activity-retained and
 * service builders, and constructs widget collaborators. Retained components come from an
 * anonymous builder that ignores the saved-state holder. The QR-code and transaction widget
 * objects are built fresh on each request.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.components.ActivityRetainedComponent;
import app.solroza.WidgetUpdater;
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager;
import com.dorvavo.appwidget.presentation.TransactionWidgetPresenter;
import com.dorvavo.qrcodewidget.data.repository.QrCodeWidgetRepositoryImpl;
import com.dorvavo.qrcodewidget.presentation.QrCodeWidgetRenderer;
import com.dorvavo.transactionwidget.data.repository.TransactionWidgetRepositoryImpl;
import qrcode.usecase.QrCodeUseCase;

import java.util.Collections;
import java.util.Set;

/**
 * The application-wide singleton component.
 */
public final class SingletonComponentImpl extends SingletonInjectorBase {
  public final SingletonComponentImpl singletonCImpl = this;

  /**
   * DoubleCheck memoizes the provider, so one SimBindingManager serves AuthActivity and every
   * SimBindingViewModel for the whole application.
   */
  public final Provider<SimBindingManager> simBindingManagerProvider = DoubleCheck.provider(new SimBindingManagerProvider<>());

  @Override
  public void inject() {
    // the application has no members to inject
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(singletonCImpl);
  }

  /** Hilt's activity-retained components come from here: one per activity, kept over its restarts. */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
          dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // ActivityRetainedComponentImpl does not use the saved-state holder, so it is dropped and
        // the builder is returned for chaining.
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build gives a fresh retained component with its own RetainedLifecycle.
        return new ActivityRetainedComponentImpl(singletonCImpl);
      }
    };
  }

  @Override
  public QrCodeUseCase getDelegate() {
    // Creates a new use case, renderer and repository on each call; nothing here is cached.
    return new QrCodeUseCase(new QrCodeWidgetRenderer(), new QrCodeWidgetRepositoryImpl());
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set contributes no value for Hilt's fragment getContext flag.
    return Collections.emptySet();
  }

  @Override
  public WidgetUpdater widgetUpdater() {
    // Creates a new updater, presenter and repository on each call.
    return new WidgetUpdater(new TransactionWidgetPresenter(), new TransactionWidgetRepositoryImpl());
  }

  public static final class SimBindingManagerProvider<T> implements Provider<T> {

    @Override
    public T get() {
      return (T) new SimBindingManager();
    }
  }
}
