/*
 * Creates a new image file, stores its path on the handler and returns the file; the Int argument
 * is ignored.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.CommonUtils
import java.io.File

class CreateImageFileAction(private val handler: WebSupportHandler): (Int) -> File {
    override fun invoke(t1: Int): File {
        // Throws if the handler's activity is null or if no file was created.
        val photoFile = CommonUtils.createImageFile(handler.activity!!)
        handler.photoPath = CommonUtils.getFilePath(photoFile)
        return photoFile!!
    }
}
