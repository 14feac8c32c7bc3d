/*
 * Fragment component for the SIM-binding bottom sheet. The sheet has nothing to inject, and both
 * view-model lookups defer to the parent activity component, so the sheet resolves
 * SimBindingViewModel through the same factories as its activity.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.InitiateSimBindingBottomSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import hilt.viewmodel.ViewModelFactoryProvider;

public final class SimBindingSheetComponentImpl extends SimBindingSheetInjectorBase {
  public final ActivityComponentImpl activityCImpl;

  @Override
  public void injectInitiateSimBindingBottomSheet(
      InitiateSimBindingBottomSheet initiateSimBindingBottomSheet) {
  }

  @Override
  public ViewModelFactoryProvider.ViewModelComponentHolder getViewModelComponent() {
    return activityCImpl.getViewModelComponent();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  public SimBindingSheetComponentImpl(ActivityComponentImpl activityCImpl) {
    this.activityCImpl = activityCImpl;
  }
}
