/*
 * Turns a QrCodeModel into a Glide bitmap load, keyed by the model itself so equal models share
 * cache entries.
 */
package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options

class QrBitmapModelLoader : ModelLoader<QrCodeModel, Bitmap> {

    override fun buildLoadData(model: QrCodeModel, width: Int, height: Int,
                               options: Options): ModelLoader.LoadData<Bitmap> =
            ModelLoader.LoadData(ObjectKey(model), QrBitmapDataFetcher(model))

    /**
     * Only strings starting with "upi:" are accepted; this loader declines all others.
     */
    override fun handles(model: QrCodeModel): Boolean = model.upiStr.startsWith("upi:")
}
