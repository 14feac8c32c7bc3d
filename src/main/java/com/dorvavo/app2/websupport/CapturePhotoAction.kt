/*
 * Starts a camera capture into the given file through the handler's activity.
 */
package com.dorvavo.app2.websupport

import java.io.File

class CapturePhotoAction(private val handler: WebSupportHandler): (File) -> Unit {
    override fun invoke(it: File) {
        WebSupportHelper.capturePhotoCamera(handler.activity, false, it)
    }
}
