/*
 * Turns text into a black-and-white QR code Bitmap by encoding it with ZXing's QRCodeWriter and
 * painting each matrix cell as one pixel.
 */
package com.dorvavo.app2.helperPackages.v2.utility.image_loader

import android.graphics.Bitmap
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrImageLoader {

    fun generateQRCode(text: String, width: Int, height: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        try {
            // Only WriterException is caught below; other exceptions from encode or createBitmap
            // reach the caller instead of producing null.
            val bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, null)
            val bitmap = createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
            // Every cell of the matrix is read. The matrix can be larger when the code needs
            // more room than requested.
            for (x in 0 until bitMatrix.width) {
                for (y in 0 until bitMatrix.height) {
                    // Set cells become opaque black and clear ones opaque white; a 200 by 200
                    // matrix means 40,000 single-pixel writes.
                    bitmap[x, y] = if (bitMatrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
                }
            }
            return bitmap
        } catch (e: WriterException) {
            logOnFirebase(e)
        }
        return null
    }
}
