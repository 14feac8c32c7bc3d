/*
 * Passes the received file, which may be null, to ImageShareHelper.openCamera along with the
 * controller's activity and a false flag.
 */
package com.dorvavo.app.websupport

import java.io.File

class FileShareConsumer(
    private val controller: WebSupportController
) : Function1<File?, Unit> {

    override fun invoke(f: File?) {
        ImageShareHelper.openCamera(
            controller.activity,
            false,
            f
        )
    }
}
