/*
 * Passes the controller's activity, true and the given file to ImageShareHelper.openCamera.
 */
package com.dorvavo.app.websupport

import java.io.File

class ShowFileFunction(private val controller: WebSupportController) :
    Function1<File?, Unit> {
    override fun invoke(file: File?) {
        ImageShareHelper.openCamera(controller.activity, true, file)
    }
}
