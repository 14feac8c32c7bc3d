package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import loaders.q_2
import loaders.r_2
import loaders.u_2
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
