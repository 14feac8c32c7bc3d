/*
 * Holds process-wide plugin settings and session state in a singleton and turns them into a
 * request object. Several fields are seeded from SdkPrefs when the object is first accessed, so
 * they keep the stored values of that moment until they are reassigned. createUniversalRequest
 * always copies the device, mobile, channel and app identifiers, then adds ip, profileId, geocode
 * and location only when they are non-empty, leaving the request's own values otherwise.
 */
package plugin.config

import androidx.collection.e_2
import androidx.compose.foundation.s1_2
import holder.ApplicationHolder
import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import app.prefs.SdkPrefs

object PluginConfig {

    var keyBytes: ByteArray? = null
    var saltBytes: ByteArray? = null
    var appLabel: String = s1_2.k()
    var appId: String = "YOUR_APP_ID"
    var otpRequest: GenerateOTPReq? = null
    var channelCode: String = "bpplugin"

    var sdkId: String = "867"
    var publicKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0IBBegL8Jic3D2gre64W6LQQeE93gpifNbZYsNiiAJaR6mA+5a9IoFsiZmkikn1h8+79awNN4lHRcrV4ds3I7d1VtfYyRvedCM/iUHgt75V5Vl8gTZHzF5T/Wy2IpWgFas+f4nctXSpgW47S1nydfnL/1XWJx/Or2QNFSiM5gl4H44fumJ63jOERDavyWsNTDw9GTF/zB7X6u44pVDzVClCZfMYJJWYnnagUqOLzO+cV1ATfUPC/1SwAKtm0L9fL8Nx8hRZyAsTWvrpDhyfEvimwn18u/XAGSzkt1jOX3lVmTKm6IeKvZI8s4bDzEphnBhPLQEMjMzav46ajHQD+LwIDAQAB"
    var deviceId: String = SdkPrefs.getDeviceId()
    var sessionId: String = ""
    var accountName: String = ""
    /**
     * Reads the stored profile id under a key built from the SDK type, with an empty string as the
     * fallback.
     */
    var profileId: String = SdkPrefs.getPrefs().getString(
        SdkPrefs.buildKey(
            SdkPrefs.getSdkType(),
            SdkPrefs.PrefKey.PREFS_PROFILE_ID.KEY
        ), ""
    ) as String
    val enabled: Boolean = true
    var sessionKey: String = ""
    var mobileNumber: String = SdkPrefs.getMobile()
    var accounts: ArrayList<Accounts> = arrayListOf()

    //location
    var geocode: String? = ""
    var location: String? = ""
    var initialized: Boolean = false

    fun createUniversalRequest(): UniversalSDKRequest {
        return UniversalSDKRequest().apply {
            this.deviceId = PluginConfig.deviceId
            this.mobile = PluginConfig.mobileNumber
            this.channelCode = PluginConfig.channelCode
            this.appId = PluginConfig.appId
            this.os = "android"

            // Computed again on each call; it is set as ip only when it is non-null and non-empty.
            val ipAddress = e_2.z(ApplicationHolder.instance)
            if (!ipAddress.isNullOrEmpty()) {
                this.ip = ipAddress
            }

            if (PluginConfig.profileId.isNotEmpty()) {
                this.profileId = PluginConfig.profileId
            }

            // geocode is nullable; comparing with false skips both null and empty values.
            if (PluginConfig.geocode?.isEmpty() == false) {
                this.geocode = PluginConfig.geocode
            }

            if (PluginConfig.location?.isEmpty() == false) {
                this.location = PluginConfig.location
            }
        }
    }
}
