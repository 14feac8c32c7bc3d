/*
 * Builds activity components for one activity-retained component. activity() ignores its argument
 * and returns the builder, and each build() creates a new ActivityComponentImpl that shares the
 * stored singleton and retained components.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builder handed out by the {@link ActivityRetainedComponentImpl}. */
public final class ActivityRetainedComponentBuilder implements ActivityComponentBuilder {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // ActivityComponentImpl does not need the activity instance, so it is dropped and the builder
    // is returned for chaining.
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl);
  }

}
