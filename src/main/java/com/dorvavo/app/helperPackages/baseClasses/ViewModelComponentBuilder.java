package com.dorvavo.app.helperPackages.baseClasses;

import builder.ViewModelComponent;

/** Implements {@link ViewModelComponent} over the singleton and activity-retained components. */
public final class ViewModelComponentBuilder implements ViewModelComponent {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * Keeps the singleton and activity-retained components for view model scope. A new one is made
   * per getViewModelComponent() call.
   */
  public ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
