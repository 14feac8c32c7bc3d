/*
 * Produces the bitmap Glide requests for a QrCodeModel. loadData encodes the model's string into a
 * square QR matrix and passes the bitmap to the callback, or reports a WriterException as a load
 * failure. Encoding runs synchronously inside loadData, so cancel and cleanup have nothing to stop
 * or release.
 */
package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.bumptech.glide.load.DataSource
import java.util.Hashtable

class QrBitmapDataFetcher(private val model: QrCodeModel) : DataFetcher<Bitmap> {

    @Throws(WriterException::class)
    private fun generateQrBitmap(upiStr: String, size: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(upiStr, BarcodeFormat.QR_CODE, size, size,
            Hashtable<EncodeHintType, Any>().apply {
                // Level H is the strongest error correction, and MARGIN 0 drops the quiet border
                // so the code fills the whole size-by-size bitmap.
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
                put(EncodeHintType.MARGIN, 0)
            })
        return BarcodeEncoder().createBitmap(matrix)
    }

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        try {
            callback.onDataReady(generateQrBitmap(model.upiStr, model.size))
        } catch (exception: WriterException) {
            callback.onLoadFailed(exception)
        }
    }

}
