/*
 * Builds fragment components for one activity component. fragment() ignores the fragment, and
 * build() always returns a new SimBindingSheetComponentImpl tied to the stored activity component.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final ActivityComponentImpl activityCImpl;

  /**
   * The singleton and retained components are accepted but not kept; the fragment component
   * reaches everything through the activity component.
   */
  public FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
                                  ActivityRetainedComponentImpl activityRetainedCImpl,
                                  ActivityComponentImpl activityCImpl) {
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    return this;
  }

  /** The SIM-binding sheet is the one fragment Hilt injects. */
  @Override
  public FragmentComponent build() {
    return new SimBindingSheetComponentImpl(activityCImpl);
  }
}
