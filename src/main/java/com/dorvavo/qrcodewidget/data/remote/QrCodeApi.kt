/*
 * Declares the single suspending call that returns the raw QR response text, which may be null.
 */
package com.dorvavo.qrcodewidget.data.remote

interface QrCodeApi {
    suspend fun getQrCodeResponse(): String?
}
