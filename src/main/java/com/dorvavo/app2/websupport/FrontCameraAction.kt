package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.GrantResult
import si.p_2

internal class FrontCameraAction(private val handler: WebSupportHandler) :
  (GrantResult) -> Unit {
  override fun invoke(result: GrantResult) {
    // Creates the photo file and records its path first, then hands that file to capture.
    p_2.just(3)
      .map(ActionDispatchFunction(0, FrontCameraFileFactory(handler)))
      .subscribe(PermissionDispatchConsumer(0, FrontCameraCaptureAction(handler)))
  }
}
