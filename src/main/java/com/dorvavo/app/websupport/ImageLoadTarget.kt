package com.dorvavo.app.websupport

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that saves the loaded bitmap, then tells the web page through handler.webView
 * whether the load worked.
 */
class ImageLoadTarget(private val handler: WebSupportController) : CustomTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        WebSupportCallback.callbackDownloadImage(handler.webView, false)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The save call runs before the success callback, so the page is told only after it
        // returns.
        HelperUtils.saveBitmap(resource)
        WebSupportCallback.callbackDownloadImage(handler.webView, true)
    }

    /**
     * No view holds the bitmap, so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
