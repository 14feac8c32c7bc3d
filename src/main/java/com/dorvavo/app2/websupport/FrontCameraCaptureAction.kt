/*
 * Passes the handler's activity and the given file to WebSupportHelper.capturePhotoCamera, with
 * the flag set to true.
 */
package com.dorvavo.app2.websupport

import java.io.File

internal class FrontCameraCaptureAction(private val handler: WebSupportHandler) :
  (File) -> Unit {
  override fun invoke(photoFile: File) {
    WebSupportHelper.capturePhotoCamera(handler.activity, true, photoFile)
  }

}
