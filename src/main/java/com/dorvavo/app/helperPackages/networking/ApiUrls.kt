/*
 * Maps a service key to its base URL. It checks a shared override map first, and if the key isn't
 * there, a fixed table of keys. An unknown key with no override throws IllegalArgumentException.
 */
package com.dorvavo.app.helperPackages.networking

object ApiUrls {
    /**
     * Lives for the whole process and entries are never removed, so an override stays until setUrl
     * replaces it.
     */
    private val overrides = HashMap<String, String>()

    /** Dev console: a URL set here is returned for its key instead of the fixed one. */
    @JvmStatic
    fun setUrl(api: String, url: String) {
        overrides[api] = url
    }

    @JvmStatic
    fun getUrl(api: String): String {
        // An override wins even for a key the fixed table lacks, so setUrl can add new keys as
        // well as replace existing ones.
        overrides[api]?.let { return it }
        // Keys must match exactly, case included; "kyc" falls through to the exception.
        return when (api) {
            "DEPOSIT" -> "https://sendmoney.dorvavo.in/send_money/"
            "MERCHANT_V2" -> "https://api-merchant.dorvavo.in/merchant/v2/"
            "MERCHANT_V3" -> "https://api-merchant.dorvavo.in/merchant/v3/"
            "HANDSHAKE" -> "https://handshake.dorvavo.in/android/"
            "KYC" -> "https://api-kyc.dorvavo.in/kyc/"
            "KAAS" -> "https://api-kaas.dorvavo.in/"
            "SHERLOCK" -> "https://api-sherlock.dorvavo.in/sherlock/v1/"
            "PAYMENT_TRESSERACT" -> "https://payments-tesseract.dorvavo.in/api/"
            "MERCHANT" -> "https://api-merchant.dorvavo.in/merchant/v1/"
            "NOTIFICATION_ACKNOWLEDGEMENT" -> "https://api-max.dorvavo.in/"
            "LENDING" -> "https://lending.dorvavo.in/"
            "UPI_PLUGIN" -> "https://upi-mrt-sdk.dorvavo.in/"
            "ONE_PIXEL" -> "https://app-event.dorvavo.in/"
            "MERCHANT_TRANSACTION" -> "https://api-txns.dorvavo.in/merchanttxns/v2/"
            "CONFIG" -> "https://bp-config.dorvavo.in/ext/config/"
            "ROUTING" -> "https://bp-config.dorvavo.in/ext/config/routingprod/"
            "PLOTLINE" -> "https://api.acme.example/"

            else -> throw IllegalArgumentException("Unsupported api url")
        }
    }
}
