/*
 * Receives the result of connecting to the Play install referrer service. On success it pulls the
 * utm_source, utm_medium and utm_campaign query parameters from the referrer string, plus the
 * click time, install-begin time and instant-experience flag. These values are saved as one JSON
 * string under ReferralManager.UtmParams and sent as a utm_mapped developer event. The client
 * passed in is the one ReferralManager.registerInstallReferralState started, and each handled
 * response code ends its connection.
 */
package com.dorvavo.app2.helperPackages.managers.referral

import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.Gson

/**
 * Holds the client so the callback can read its referrer details and close the connection.
 */
class MerchantInstallReferrerStateListener(
    private val mReferredClient: InstallReferrerClient
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                try {
                    val response = mReferredClient.installReferrer

                    // referrer string carries query params e.g. utm_source=...&utm_medium=...&utm_campaign=...
                    val referrerUrl = response?.installReferrer
                    if (referrerUrl != null) {
                        // parse to get params data from url
                        val queryParams = Uri.parse(referrerUrl)

                        // Missing parameters become empty strings, so the JSON and the event carry
                        // all three keys.
                        val utmSource = queryParams.getQueryParameter("utm_source")?:""
                        val utmMedium = queryParams.getQueryParameter("utm_medium")?:""
                        val utmCampaign = queryParams.getQueryParameter("utm_campaign")?:""

                        val referralClickTimestampSeconds = response.referrerClickTimestampSeconds
                        val installBeginTimestampSeconds = response.installBeginTimestampSeconds
                        val instantExp = response.googlePlayInstantParam

                        // Values are of mixed types (String, Long, Boolean), hence Any?.
                        val referrerData = hashMapOf<String, Any?>(
                            "utm_source" to utmSource,
                            "utm_medium" to utmMedium,
                            "utm_campaign" to utmCampaign,
                            "referrer_click_time" to referralClickTimestampSeconds,
                            "app_install_time" to installBeginTimestampSeconds,
                            "instant_experience_launched" to instantExp
                        )
                        val referrerDataJSON = Gson().toJson(referrerData)

                        SharedPreferenceManager.save(ReferralManager.UtmParams, referrerDataJSON)
                        AnalyticsManager.recordDeveloperEvents("utm_mapped", referrerData )

                        // disconnect required after you successfully finish connection
                        mReferredClient.endConnection()
                    } else {
                        mReferredClient.endConnection()
                    }
                } catch (e: Exception) {
                    e.logOnFirebase()
                    mReferredClient.endConnection()
                } finally {
                    // Runs whether parsing succeeded, threw or found no referrer, so the
                    // first-launch flag is cleared once an OK response is handled.
                    ReferralManager.setFirstLaunch(false)
                }
            }

            // Unsupported or unavailable services are only logged: nothing is saved and the
            // first-launch flag keeps its value.
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Exception("InstallReferrerResponse.FEATURE_NOT_SUPPORTED").logOnFirebase()
                mReferredClient.endConnection()
            }

            InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                Exception("InstallReferrerResponse.SERVICE_UNAVAILABLE").logOnFirebase()
                mReferredClient.endConnection()
            }
        }
    }

    /**
     * Disconnects are ignored; no reconnect is attempted.
     */
    override fun onInstallReferrerServiceDisconnected() {}
}
