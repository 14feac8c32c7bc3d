/*
 * Resolves a service key to its base URL. getUrl first reads a saved override from
 * SharedPreferenceManager under CUSTOM_API_URL plus the key. Only when none is stored does it fall
 * back to the fixed table in getBuildUrl. Keys are plain strings, so callers pass one of the
 * constants, and an unrecognised key with no override throws IllegalArgumentException.
 */
package com.dorvavo.app2.helperPackages.network

import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefKeys

object Api {

    /**
     * Each value is both the when branch selector and the suffix of the override preference key,
     * so the DEPOSIT override lives under CUSTOM_API_URL + "DEPOSIT".
     */
    const val CONFIG = "CONFIG"
    const val HANDSHAKE = "HANDSHAKE"
    const val MERCHANT = "MERCHANT"
    const val LENDING = "LENDING"
    const val LOAN_MARKETPLACE = "LOAN_MARKETPLACE"
    /**
     * The preference suffix is the value "SMS_SYNC", not the constant's name.
     */
    const val SMS_SYNC_SERVICE="SMS_SYNC"
    const val LOYALTY="LOYALTY"
    const val MERCHANT_LAT_LONG = "MERCHANT_LAT_LONG"
    const val PAYMENT_TRESSERACT="PAYMENT_TRESSERACT"
    const val DEPOSIT="DEPOSIT"
    const val ROUTING = "ROUTING"
    const val MAX_URL = "MAX_URL"
    const val MAX_V2_URL = "MAX_V2_URL"
    const val JOURNEY_SERVICE_URL="JOURNEY_SERVICE_URL"
    const val HUBBLE_API = "HUBBLE"

    @JvmStatic
    fun getUrl(api: String): String {
        // The developer console's URL for this key, saved by DialogEditApiUrl, wins over the build's.
        return SharedPreferenceManager[SharedPrefKeys.CUSTOM_API_URL + api, null] ?: getBuildUrl(api)
    }

    private fun getBuildUrl(api: String): String {

        // Every address here ends in a slash, which Retrofit requires of a base URL; CONFIG and
        // ROUTING share one.
        return when (api) {
            CONFIG -> "https://config.service.example/ext/config/"
            HUBBLE_API -> "https://hubble-api.service.example/api/"
            ROUTING -> "https://config.service.example/ext/config/"
            MERCHANT -> "https://api-merchant.service.example/merchant/"
            DEPOSIT-> "https://api-deposit.service.example/"
            LOYALTY -> "https://loyalty.service.example/"
            LENDING -> "https://lending.service.example/"
            LOAN_MARKETPLACE -> "https://loan-marketplace-backend.service.example/api/"
            HANDSHAKE -> "https://handshake.service.example/android/"
            SMS_SYNC_SERVICE -> "https://sms-processor-service.service.example/api/"
            PAYMENT_TRESSERACT -> "https://payments-tesseract.service.example/api/"
            MERCHANT_LAT_LONG -> "https://merchant-java.service.example/merchant/"
            MAX_URL -> "https://merchant-app-experience.service.example/api/"
            JOURNEY_SERVICE_URL -> "https://merchant-journey.service.example/merchant/"
            MAX_V2_URL -> "https://api-max.service.example/api/"
            else -> throw IllegalArgumentException("Unsupported api url")
        }
    }
}
