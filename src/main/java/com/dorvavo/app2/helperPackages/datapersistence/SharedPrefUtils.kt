/*
 * Wraps SharedPreferenceManager with typed getters and setters for a few entries: the FCM token,
 * text-to-speech status and coordinates. Each one reads or writes one key from SharedPrefKeys.
 */
package com.dorvavo.app2.helperPackages.datapersistence

import com.dorvavo.app2.helperPackages.utils.isValidString

object SharedPrefUtils {


    fun setFirebaseToken(value: String?) {
        // Any value that isValidString rejects removes the stored token instead of saving it, so
        // getFirebaseToken then returns "".
        if (!value.isValidString()) {
            SharedPreferenceManager.delete(SharedPrefKeys.FcmToken)
            return
        }
        SharedPreferenceManager.save(SharedPrefKeys.FcmToken, value)
    }

    fun changeTtsStatus(status: Boolean) {
        // status is a Boolean, so this resolves to the Boolean save overload and pairs with
        // getBoolean in isTTSEnabled.
        SharedPreferenceManager.save(SharedPrefKeys.TTS_STATUS, status)
    }

    fun isTTSEnabled(): Boolean {
        return SharedPreferenceManager.getBoolean(SharedPrefKeys.TTS_STATUS, true)
    }

    fun getCustomApiUrl(api: String): String? {
        return ""
    }

    fun getFirebaseToken(): String? {
        return SharedPreferenceManager.get(SharedPrefKeys.FcmToken, "")
    }

    fun getLatitude(): String? {
        return SharedPreferenceManager.get(SharedPrefKeys.LATITUDE, "")
    }

    fun getLongitude(): String? {
        return SharedPreferenceManager.get(SharedPrefKeys.LONGITUDE, "")
    }

    fun saveLatitude(latitude: String) {
        SharedPreferenceManager.save(SharedPrefKeys.LATITUDE, latitude)
    }

    fun saveLongitude(longitude: String) {
        SharedPreferenceManager.save(SharedPrefKeys.LONGITUDE, longitude)
    }
}
