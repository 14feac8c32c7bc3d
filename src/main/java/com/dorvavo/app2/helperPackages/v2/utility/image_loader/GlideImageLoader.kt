package com.dorvavo.app2.helperPackages.v2.utility.image_loader

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Every overload catches any Exception and reports it through logOnFirebase, so an error thrown
 * while building or starting a request never reaches the caller.
 */
object GlideImageLoader : AppImageLoader<ImageView> {

    /**
     * Loads an image from the provided data.
     *
     * @param context The context associated with the operation.
     * @param imageView The target view where the image will be loaded.
     * @param uri The URI from which the image data will be loaded.
     */
    override fun load(context: Context, imageView: ImageView, uri: Uri) {
        try {
            // Glide.with(imageView) ties the request to the lifecycle of the view's host, so the
            // request is cleared when that host is destroyed.
            Glide.with(imageView).load(uri).into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads an image from the specified URL into an ImageView.
     *
     * @param context The context associated with the operation.
     * @param imageView The ImageView where the image will be loaded.
     * @param url The URL from which the image data will be loaded.
     */
    override fun load(context: Context, imageView: ImageView, url: String?) {
        try {
            Glide.with(imageView).load(url).into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads an image from the specified URL into an ImageView.
     *
     * @param context The context associated with the operation.
     * @param imageView The ImageView where the image will be loaded.
     * @param gif The URL from which the image data will be loaded.
     *
     */
    override fun loadGif(context: Context, imageView: ImageView, gif: String?) {
        try {
            Glide.with(imageView).load(gif).into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads an image from the provided data.
     *
     * @param context The context associated with the operation.
     * @param imageView The target view where the image will be loaded.
     * @param resourceId The resource ID representing the image to be loaded.
     */
    override fun load(context: Context, imageView: ImageView, resourceId: Int) {
        try {
            Glide.with(imageView).load(resourceId).into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads a bitmap into an ImageView.
     *
     * @param context The context associated with the operation.
     * @param imageView The ImageView where the image will be loaded.
     * @param bitmap The bitmap image to load
     *
     */
    override fun load(context: Context, imageView: ImageView, bitmap: Bitmap) {
        try {
            Glide.with(imageView).load(bitmap).into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads an image from the specified URL into [imageView] using Glide.
     */
    override fun load(
        view: View,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads a bitmap into an ImageView with rounded corners.
     *
     * @param context The context associated with the operation.
     * @param imageView The ImageView where the image will be loaded.
     * @param bitmap The bitmap image to load
     * @param roundedCorners The number of pixels to round the corners by
     *
     */
    override fun load(
        context: Context,
        imageView: ImageView,
        bitmap: Bitmap,
        roundedCorners: Int,
    ) {
        try {
            // roundedCorners reaches RoundedCorners unchanged, as pixels, whereas the URL
            // overload converts from dp first. A radius of 0 or less skips the transform.
            var request = Glide.with(imageView)
                .load(bitmap)
            if (roundedCorners > 0) {
                request = request.transform(RoundedCorners(roundedCorners))
            }
            request.into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads an image from the provided URI with placeholder and error images.
     * [roundedCorners] is not applied here.
     */
    override fun load(
        context: Context,
        imageView: ImageView,
        uri: Uri,
        placeholderResId: Int,
        errorResId: Int,
        roundedCorners: Int,
    ) {
        try {
            // The placeholder shows while the request runs, and errorResId replaces it if loading
            // fails.
            Glide.with(imageView)
                .load(uri)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView)
        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Loads an image from the specified URL into an ImageView.
     *
     * @param context The context associated with the operation.
     * @param imageView The ImageView where the image will be loaded.
     * @param url The URL from which the image data will be loaded.
     * @param placeholderResId The drawable resource ID of the placeholder image to be displayed while image loads.
     * @param errorResId The drawable resource ID of the error image to be displayed if the image fails to load.
     * @param roundedCorners The corner radius in dp. Default is 0.
     * @param scale The scale transformation applied together with the corner rounding
     *              when [roundedCorners] is greater than 0. Default is [RoundedTransform].
     *
     */
    override fun load(
        context: Context,
        imageView: ImageView,
        url: String,
        placeholderResId: Int,
        errorResId: Int,
        roundedCorners: Int,
        scale: BitmapTransformation,
    ) {
        try {
            // The request is built in steps so that transforms are added only when needed; each
            // builder call returns the request that is used next.
            var request = Glide.with(imageView)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)

            // A radius of zero or less skips both transforms, so scale is ignored too. For
            // example, roundedCorners = 0 loads the image with no transform at all.
            if (roundedCorners > 0) {
                // Glide applies the transforms in the order given: scale first, then corners on
                // the scaled result. The radius goes through dpToPx because the parameter is in
                // dp.
                request = request.transform(scale, RoundedCorners(roundedCorners.dpToPx()))
            }

            // into() starts the request and replaces any earlier request on the same view, so
            // repeated calls on a reused view do not stack.
            request.into(imageView)

        } catch (e: Exception) {
            logOnFirebase(e)
        }
    }
}
