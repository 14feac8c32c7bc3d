package qrview

import app.callback.ProgressView

/** The screen that shows the merchant's QR code once its details arrive. */
interface QrCodeView : ProgressView {
    fun renderQrCode(qrImageUrl: String)
}
