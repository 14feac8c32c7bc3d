package repository

import api.model.QrCodeResponse
import app.result.Result

/** The merchant's QR code for the home-screen widget. */
interface QrCodeWidgetRepository {
    suspend fun fetchQrCodeData(): Result<QrCodeResponse>
}
