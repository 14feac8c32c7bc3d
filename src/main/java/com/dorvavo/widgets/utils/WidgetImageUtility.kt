/*
 * Contract for loading a QR image into a given ImageView at a given size. An implementation is
 * registered through WidgetImageManager.
 */
package com.dorvavo.widgets.utils

import android.widget.ImageView

interface WidgetImageUtility {
    fun loadUpiAsQr(imageView: ImageView, size: Int)
}
