/*
 * Glide target that saves a loaded bitmap to a local URI and then shares it through another app
 * together with the given message.
 */
package com.dorvavo.app2.websupport

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareOnOtherAppTarget(
    private val handler: WebSupportHandler,
    private val message: String?
) : CustomTarget<Bitmap>() {
    /**
     * This target keeps no reference to the bitmap, so there is nothing to release when the load
     * is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Throws if the handler's activity is null. A null message falls back to "Sharing data".
        val bitmapUri = WebSupportHelper.getLocalBitmapUri(handler.activity!!, resource)
        handler.shareViaOtherApp(bitmapUri, message ?: "Sharing data")
    }
}
