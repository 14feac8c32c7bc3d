/*
 * Persists SDK state in the private "SDK_PREFS" SharedPreferences file through typed getters and
 * setters. Most keys go through buildKey, which prefixes the value stored under PREFS_SDK_TYPE.
 * Each such call rereads that value, so a different stored SDK type reads and writes a separate
 * set of entries. Getters fall back to an empty string or false when a key is absent. Writes use
 * apply, so they reach disk asynchronously. clearAll wipes the file and resets the in-memory
 * PluginConfig fields.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import holder.ApplicationHolder
import app.timing.NtpClock
import java.util.Date
import plugin.config.PluginConfig

object SdkPrefs {
    /**
     * Stored entries are looked up by each KEY string, which matches its constant's name; changing
     * a string leaves existing data under the old key.
     */
    enum class PrefKey(val KEY: String) {
        PREFS_ALLOW_BIND_ON_WIFI("PREFS_ALLOW_BIND_ON_WIFI"),
        PREFS_SDK_TYPE("PREFS_SDK_TYPE"),
        PREFS_TOKEN_KEY("PREFS_TOKEN_KEY"),
        PREFS_DEVICE_BIND_KEY("PREFS_DEVICE_BIND_KEY"),
        PREFS_TIMESTAMP_KEY("PREFS_TIMESTAMP_KEY"),
        PREFS_LIST_KEY_XML_PAYLOAD("PREFS_LIST_KEY_XML_PAYLOAD"),
        PREFS_ACTIVATED_SIM("PREFS_ACTIVATED_SIM"),
        PREFS_SUB_TYPE_KEY("PREFS_SUB_TYPE_KEY"),
        PREFS_CHALLENGE_KEY("PREFS_CHALLENGE_KEY"),
        PREFS_MOBILE_KEY("PREFS_MOBILE_KEY"),
        PREFS_PROFILE_ID("PREFS_PROFILE_ID"),
        PREFS_INIT_SUCCESS("PREFS_INIT_SUCCESS"),
        PREFS_DEVICE_ID("PREFS_DEVICE_ID")
    }

    fun getPrefs(): SharedPreferences {
        return ApplicationHolder.instance.getSharedPreferences("SDK_PREFS", Context.MODE_PRIVATE)
    }

    /**
     * Unscoped. For type "A" the token key becomes "A_PREFS_TOKEN_KEY", and with no type stored it
     * becomes "_PREFS_TOKEN_KEY".
     */
    fun getSdkType(): String = getPrefs().getString(PrefKey.PREFS_SDK_TYPE.KEY, "")!!

    fun getToken(): String =
        getPrefs().getString(buildKey(getSdkType(), PrefKey.PREFS_TOKEN_KEY.KEY), "")!!

    fun isDeviceBound(): Boolean {
        val isDeviceBound =
            getPrefs().getString(buildKey(getSdkType(), PrefKey.PREFS_DEVICE_BIND_KEY.KEY), "")!!
        // True only when the stored value is exactly "Y"; an absent, empty or any other value
        // counts as unbound.
        return !(isDeviceBound == "" || isDeviceBound != "Y")
    }

    fun setDeviceBound() {
        getPrefs().edit().apply {
            putString(buildKey(getSdkType(), PrefKey.PREFS_DEVICE_BIND_KEY.KEY), "Y")
            apply()
        }
    }

    /**
     * Writes Int 0 to the same scoped key that setTimestampLong and saveTokenAndTimestamp fill
     * with a Long.
     */
    fun setTimestampInt() {
        getPrefs().edit().apply {
            putInt(buildKey(getSdkType(), PrefKey.PREFS_TIMESTAMP_KEY.KEY), 0)
            apply()
        }
    }

    fun setTimestampLong() {
        getPrefs().edit().apply {
            putLong(buildKey(getSdkType(), PrefKey.PREFS_TIMESTAMP_KEY.KEY), 0L)
            apply()
        }
    }

    fun setMobile(id: String) {
        // Empty ids are ignored, keeping whatever was stored before.
        if (id.isNotEmpty()) {
            getPrefs().edit().apply {
                putString(buildKey(getSdkType(), PrefKey.PREFS_MOBILE_KEY.KEY), id)
                apply()
            }
        }
    }

    fun getMobile() = getPrefs().getString(buildKey(getSdkType(), PrefKey.PREFS_MOBILE_KEY.KEY), "")!!

    fun setChallenge(id: String) {
        // Same empty-id rule as setMobile.
        if (id.isNotEmpty()) {
            getPrefs().edit().apply {
                putString(buildKey(getSdkType(), PrefKey.PREFS_CHALLENGE_KEY.KEY), id)
                apply()
            }
        }
    }

    fun getChallenge() = getPrefs().getString(buildKey(getSdkType(), PrefKey.PREFS_CHALLENGE_KEY.KEY), "")!!

    fun saveTokenAndTimestamp(token: String?) {
        getPrefs().edit().apply {
            // A null token removes the entry, since SharedPreferences treats putString with null
            // as a removal.
            putString(buildKey(getSdkType(), PrefKey.PREFS_TOKEN_KEY.KEY), token)
            apply()
        }
        val ntpClock = NtpClock()
        // Prefer the clock's time; fall back to the device time when the request fails
        val timestamp = if (ntpClock.requestTime2()) {
            // If the request reports success but no time is available, -1 is stored as the
            // timestamp.
            ntpClock.timeMillis ?: -1L
        } else {
            Date().time
        }
        getPrefs().edit().apply {
            putLong(buildKey(getSdkType(), PrefKey.PREFS_TIMESTAMP_KEY.KEY), timestamp)
            apply()
        }
    }

    fun setSubType(subType: String?) {
        getPrefs().edit().apply {
            putString(buildKey(getSdkType(), PrefKey.PREFS_SUB_TYPE_KEY.KEY), subType)
            apply()
        }
    }

    // Keys are scoped per SDK type
    fun buildKey(sdkType: String, key: String) =
        "${sdkType}_${key}"

    fun getXmlPayload(): String =
        getPrefs().getString(buildKey(getSdkType(), PrefKey.PREFS_LIST_KEY_XML_PAYLOAD.KEY), "")!!

    fun setXmlPayload(payload: String?) {
        getPrefs().edit().apply {
            putString(buildKey(getSdkType(), PrefKey.PREFS_LIST_KEY_XML_PAYLOAD.KEY), payload)
            apply()
        }
    }

    fun getDeviceId(): String = getPrefs().getString(buildKey(getSdkType(), PrefKey.PREFS_DEVICE_ID.KEY), "")!!

    /**
     * Unscoped flag, false until set.
     */
    fun isAllowBindOnWifi() =
        getPrefs().getBoolean(PrefKey.PREFS_ALLOW_BIND_ON_WIFI.KEY, false)

    fun clearAll() {
        // This also removes the SDK type and the unscoped flag, so later scoped keys get an empty
        // prefix.
        getPrefs().edit().clear().apply()
        PluginConfig.keyBytes = null
        PluginConfig.saltBytes = null
        PluginConfig.sessionId = ""
        PluginConfig.accountName = ""
        PluginConfig.profileId = ""
        PluginConfig.initialized = false
        PluginConfig.mobileNumber = ""
        PluginConfig.accounts = ArrayList()
        PluginConfig.geocode = ""
        PluginConfig.location = ""
        PluginConfig.otpRequest = null
    }
}
