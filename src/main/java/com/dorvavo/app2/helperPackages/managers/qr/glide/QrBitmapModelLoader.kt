package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader as q_2
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import com.bumptech.glide.signature.ObjectKey as d_2
import com.bumptech.glide.load.Options as i_2

class QrBitmapModelLoader : q_2<QrCodeModel, Bitmap> {

    /**
     * Requested width and height are ignored; the bitmap size comes from model.size.
     */
    override fun buildLoadData(model: QrCodeModel, width: Int, height: Int,
                               options: i_2): q_2.LoadData<Bitmap> =
            q_2.LoadData(d_2(model), QrBitmapDataFetcher(model))

    /**
     * The check is case-sensitive, so "UPI:..." is not handled here.
     */
    override fun handles(model: QrCodeModel): Boolean = model.upiStr.startsWith("upi:")
}
