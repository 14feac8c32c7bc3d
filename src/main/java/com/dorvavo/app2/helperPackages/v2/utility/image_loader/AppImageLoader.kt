/*
 * Declares the contract for putting images into an ImageView from a Uri, a URL or GIF string, a
 * Bitmap or a drawable resource id. Some overloads add placeholder, error image, corner radius and
 * scale options. Callers depend on this interface, and an implementation supplies the actual
 * loading.
 */
package com.dorvavo.app2.helperPackages.v2.utility.image_loader

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.dorvavo.app2.R
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Default values declared on these methods bind every implementation, because Kotlin overrides
 * cannot redeclare them.
 */
interface AppImageLoader<I : ImageView> {

    fun load(context: Context, imageView: I, uri: Uri)
    fun load(context: Context, imageView: I, url: String?)
    fun loadGif(context: Context, imageView: I, gif: String?)
    fun load(view: View, imageView: I, url: String?)
    fun load(context: Context, imageView: I, bitmap: Bitmap)
    fun load(context: Context, imageView: I, resourceId: Int)
    fun load(context: Context, imageView: I, bitmap: Bitmap, roundedCorners: Int = 0)
    fun load(
        context: Context,
        imageView: I,
        url: String,
        placeholderResId: Int = R.drawable.ic_placeholder,
        errorResId: Int = R.drawable.ic_placeholder,
        roundedCorners: Int = 0,
        scale: BitmapTransformation = CenterCrop(),
    )

    fun load(
        context: Context,
        imageView: I,
        uri: Uri,
        placeholderResId: Int = -1,
        errorResId: Int = -1,
        roundedCorners: Int = 0,
    )

}
