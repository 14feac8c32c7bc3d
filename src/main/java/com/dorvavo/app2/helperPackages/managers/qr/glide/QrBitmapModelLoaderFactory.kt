package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader as q_2
import com.bumptech.glide.load.model.ModelLoaderFactory as r_2
import com.bumptech.glide.load.model.MultiModelLoaderFactory as u_2
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel

class QrBitmapModelLoaderFactory : r_2<QrCodeModel, Bitmap> {
    override fun teardown() {
    }

    /**
     * The loader holds no state, so a fresh one per build is fine and teardown has nothing to
     * release.
     */
    override fun build(multiFactory: u_2): q_2<QrCodeModel, Bitmap> = QrBitmapModelLoader()
}
