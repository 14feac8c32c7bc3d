/*
 * Exposes each Api key as a parsed Uri. Every getter calls Api.getUrl again on each read and
 * caches nothing, so a saved override applies on the next access without a restart.
 */
package com.dorvavo.app2.helperPackages.network

import android.net.Uri

object ApiAddress {
    val depositUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.DEPOSIT))
    val smsServiceUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.SMS_SYNC_SERVICE))
    val paymentTresseractUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.PAYMENT_TRESSERACT))
    val apiMerchantUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.MERCHANT))
    val apiMerchantLatLongUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.MERCHANT_LAT_LONG))
    /**
     * The plain url property points at the HANDSHAKE service.
     */
    val url: Uri
        get() = Uri.parse(Api.getUrl(Api.HANDSHAKE))

    val lendingUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.LENDING))
    val loanMarketPlaceUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.LOAN_MARKETPLACE))

    /**
     * A function rather than a property, but it resolves the LOYALTY address the same way as the
     * getters.
     */
    fun getLoyaltyUrl(): Uri {
        return Uri.parse(Api.getUrl(Api.LOYALTY))
    }
    val bPConfigsUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.CONFIG))

    /**
     * Gives the same address as bPConfigsUrl, since ROUTING and CONFIG share a base URL.
     */
    val bPRoutingUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.ROUTING))
    val maxUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.MAX_URL))

    val journeyServiceUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.JOURNEY_SERVICE_URL))

    val hubbleUrl: Uri
        get() = Uri.parse(Api.getUrl(Api.HUBBLE_API))

    val maxV2Url: Uri
        get() = Uri.parse(Api.getUrl(Api.MAX_V2_URL))
}
