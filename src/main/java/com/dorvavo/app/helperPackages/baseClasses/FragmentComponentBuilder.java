package com.dorvavo.app.helperPackages.baseClasses;

/**
 * Gives fragment-level code the activity component it was created from.
 */
public final class FragmentComponentBuilder {
  public final ActivityComponentImpl activityCImpl;

  public FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
                                  ActivityRetainedComponentImpl activityRetainedCImpl,
                                  ActivityComponentImpl activityCImpl) {
    this.activityCImpl = activityCImpl;
  }
}
