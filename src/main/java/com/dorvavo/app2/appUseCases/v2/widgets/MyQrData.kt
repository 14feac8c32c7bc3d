/*
 * Holds the content of a QR widget: business and beneficiary names, a vpa with its count, a QR
 * image and links to view, download and share it.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean

/**
 * Besides widgetId, which goes to BaseWidgetData, isMerchantActivated is the only field without a
 * default.
 */
data class MyQrData(
    val widgetId: Int,
    val businessName: String? = null,
    val beneficiaryName: String? = null,
    val vpa: String? = null,
    val vpaCount: Int? = null,
    val qrImage: String? = null,
    val viewQrDeeplink: OnClickActionBean? = null,
    val downloadQrLink: String? = null,
    val shareQrLink: String? = null,
    val whatsappShareLink: String? = null,
    val isMerchantActivated: Boolean
) : BaseWidgetData(widgetId)
