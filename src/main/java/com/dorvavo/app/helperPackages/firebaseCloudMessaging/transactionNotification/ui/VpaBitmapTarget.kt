/*
 * Glide target that hands the loaded bitmap to a single callback, or the app logo if loading
 * fails. It draws into no view, so clearing needs no action.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.dorvavo.app2.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class VpaBitmapTarget(
    val context: Context,
    val onBitmapReady: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Fall back to the app logo when the VPA icon cannot be loaded
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_notification_logo)
        // If the logo cannot be resolved, the callback never runs and the caller builds no row.
        val bitmap = drawable?.let { it.toBitmap() }
        bitmap?.let { onBitmapReady(it) }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onBitmapReady(resource)
    }

}
