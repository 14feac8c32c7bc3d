package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.content.Context
import android.graphics.Bitmap
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

class QrBitmapGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory = QrBitmapModelLoaderFactory()
        // Put the QR loader first so it takes priority over the other loaders
        registry.prepend(QrCodeModel::class.java, Bitmap::class.java, factory)
    }
}
