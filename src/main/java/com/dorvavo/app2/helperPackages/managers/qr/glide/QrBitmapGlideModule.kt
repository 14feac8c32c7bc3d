package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.content.Context
import android.graphics.Bitmap
import loaders.u_2
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import app.glide.a_2

class QrBitmapGlideModule : a_2() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory = QrBitmapModelLoaderFactory()
        val modelLoaderRegistry = registry.a
        // The registry lock is taken before the factory lock; keep this order when adding code
        // here.
        synchronized(modelLoaderRegistry) {
            val multiModelLoaderFactory = modelLoaderRegistry.a
            synchronized(multiModelLoaderFactory) {
                // Put the QR loader first so it takes priority over the other loaders
                multiModelLoaderFactory.a.add(0, u_2.b(QrCodeModel::class.java, Bitmap::class.java, factory))
            }
            // This still runs under the registry lock, after the insertion.
            modelLoaderRegistry.b.a.clear()
        }
    }
}
