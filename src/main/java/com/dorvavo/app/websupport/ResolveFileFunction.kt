/*
 * Creates an image file for the controller's activity and stores its absolute path on the
 * controller, or null if the file doesn't exist. A null activity makes the !! throw.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.utils.HelperUtils
import java.io.File

class ResolveFileFunction(private val handler: WebSupportController) :
    Function1<Int, File?> {
    override fun invoke(input: Int): File? {
        val imageFile: File? = HelperUtils.createImageFile(handler.activity!!)
        handler.imagePath =
            if (imageFile != null && imageFile.exists()) imageFile.absolutePath else null
        return imageFile
    }
}
