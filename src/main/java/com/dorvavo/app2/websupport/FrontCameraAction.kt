/*
 * Whatever the permission result, emits one value through an Rx chain that wraps
 * FrontCameraFileFactory in map and FrontCameraCaptureAction in subscribe.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.GrantResult
import io.reactivex.Observable

internal class FrontCameraAction(private val handler: WebSupportHandler) :
  (GrantResult) -> Unit {
  override fun invoke(result: GrantResult) {
    Observable.just(3)
      .map(ActionDispatchFunction(0, FrontCameraFileFactory(handler)))
      .subscribe(PermissionDispatchConsumer(0, FrontCameraCaptureAction(handler)))
  }
}
