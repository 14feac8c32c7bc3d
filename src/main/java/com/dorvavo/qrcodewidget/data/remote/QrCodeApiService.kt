/*
 * Holds a settable QrCodeApi, and fetches return null until one is assigned.
 */
package com.dorvavo.qrcodewidget.data.remote

object QrCodeApiService {
    var qrCodeApi: QrCodeApi? = null
    
    suspend fun getWidgetQrCode(): String? {
        return qrCodeApi?.getQrCodeResponse()
    }
}
