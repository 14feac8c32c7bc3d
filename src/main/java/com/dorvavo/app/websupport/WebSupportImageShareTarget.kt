/*
 * Receives a bitmap loaded by Glide, writes it to a shareable file and passes its URI to the
 * controller. The page-supplied text falls back to "Sharing data" when null.
 */
package com.dorvavo.app.websupport

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class WebSupportImageShareTarget(
    val owner: WebSupportController,
    val shareText: String?
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // This throws if the controller's activity is gone by the time the image arrives.
        val activity = owner.activity!!
        // The URI may be null if the file couldn't be written, and it is passed to shareUri
        // unchanged.
        val shareUri = ImageShareHelper.saveBitmapToShareUri(activity, resource)
        owner.shareUri(shareUri, shareText ?: "Sharing data")
    }

    /**
     * The bitmap is written out and not kept, so there is nothing to release here.
     */
    override fun onLoadCleared(drawable: Drawable?) {}
}
