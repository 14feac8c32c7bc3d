/*
 * Gives Glide a fresh QrBitmapModelLoader for each build call; the factory holds no state, so
 * teardown has nothing to release.
 */
package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel

class QrBitmapModelLoaderFactory : ModelLoaderFactory<QrCodeModel, Bitmap> {
    override fun teardown() {
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<QrCodeModel, Bitmap> = QrBitmapModelLoader()
}
