/*
 * Creates an image file, stores its path in handler.photoPath and returns the file, ignoring the
 * Int.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.CommonUtils
import java.io.File

internal class FrontCameraFileFactory(private val handler: WebSupportHandler) :
  (Int) -> File {
  override fun invoke(t: Int): File {
    val photoFile = CommonUtils.createImageFile(handler.activity!!)
    handler.photoPath = CommonUtils.getFilePath(photoFile)
    // A null file throws here, after photoPath was already set.
    return photoFile!!
  }

}
