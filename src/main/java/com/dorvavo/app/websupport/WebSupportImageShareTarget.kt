package com.dorvavo.app.websupport

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import imagetarget.CustomImageTarget
import imagetransition.ImageTransition

class WebSupportImageShareTarget(
    val owner: WebSupportController,
    val shareText: String?
) : CustomImageTarget() {
    /**
     * Expects a Bitmap and an attached activity, and throws otherwise. The uri from saving, which
     * may be null, is passed straight on.
     */
    override fun onResourceReady(resource: Any, transition: ImageTransition?) {
        val bitmap = resource as Bitmap
        val activity = owner.getActivity()!!
        val shareUri = ImageShareHelper.saveBitmapToShareUri(activity, bitmap)
        owner.shareUri(shareUri, shareText ?: "Sharing data")
    }

    override fun onLoadCleared(drawable: Drawable?) {}
}
