package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import loaders.q_2
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import cachekey.d_2
import app.imaging.i_2

class QrBitmapModelLoader : q_2<QrCodeModel, Bitmap> {

    /**
     * Requested width and height are ignored; the bitmap size comes from model.size.
     */
    override fun buildLoadData(model: QrCodeModel, width: Int, height: Int,
                               options: i_2): q_2.a_2<Bitmap> =
            q_2.a_2(d_2(model), QrBitmapDataFetcher(model))

    /**
     * The check is case-sensitive, so "UPI:..." is not handled here.
     */
    override fun handles(model: QrCodeModel): Boolean = model.upiStr.startsWith("upi:")
}
