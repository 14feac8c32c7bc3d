/*
 * Creates an image file for the controller's activity, records its absolute path on the controller
 * and returns the file; the integer input is unused.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.utils.HelperUtils
import java.io.File

class ImageFileLoader(
    private val controller: WebSupportController
) : Function1<Int, File?> {

    override fun invoke(input: Int): File? {
        val context = controller.activity!!
        val imageFile = HelperUtils.createImageFile(context)
        // The path is set to null whenever creation failed or the file does not exist, so an
        // earlier path is always replaced.
        controller.imagePath =
            if (imageFile != null && imageFile.exists()) {
                imageFile.absolutePath
            } else {
                null
            }
        return imageFile
    }
}
