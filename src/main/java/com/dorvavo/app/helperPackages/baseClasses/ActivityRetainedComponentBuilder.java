package com.dorvavo.app.helperPackages.baseClasses;

/** Builder handed out by the {@link ActivityRetainedComponentImpl}. */
public final class ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * Keeps both enclosing components, so whatever it builds can reach singleton and
   * activity-retained bindings.
   */
  public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

}
