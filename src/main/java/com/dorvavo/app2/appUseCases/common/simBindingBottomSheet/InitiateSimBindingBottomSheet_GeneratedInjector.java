/*
 * Injection entry point that the generated component implements to fill the bottom sheet's fields.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet;

public interface InitiateSimBindingBottomSheet_GeneratedInjector {
  void injectInitiateSimBindingBottomSheet(InitiateSimBindingBottomSheet initiateSimBindingBottomSheet);
}
