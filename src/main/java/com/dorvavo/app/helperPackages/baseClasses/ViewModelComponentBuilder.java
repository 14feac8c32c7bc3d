/*
 * Collects the inputs Hilt passes when creating a view model, ignores the saved-state handle and
 * the lifecycle, and builds a new ViewModelFactoriesImpl from the stored singleton and retained
 * components.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import androidx.lifecycle.SavedStateHandle;
import builder.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;

/** Implements {@link ViewModelComponent} over the singleton and activity-retained components. */
public final class ViewModelComponentBuilder implements ViewModelComponent,
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Returns itself so chained calls keep working even though the handle is discarded; the
    // SimBindingViewModel provider never reads it.
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // Creates a new factories component on each build, so each view-model creation gets its own
    // provider object.
    return new ViewModelFactoriesImpl(singletonCImpl, activityRetainedCImpl);
  }
}
