/*
 * Handles AppsFlyer conversion and app-open attribution callbacks. A first, non-organic launch has
 * its conversion data turned into a string map, passed to CampaignManager and then run through the
 * app-open path. Every non-null conversion payload is also checked for a referral id. The app-open
 * path stores a referral id for logged-out users and routes any deeplink to the current
 * AppsflyerView activity, or into preferences when another activity is in front.
 */
package com.dorvavo.app2.helperPackages.managers.referral

import com.appsflyer.AppsFlyerConversionListener
import com.dorvavo.app2.appUseCases.home.activities.AppsflyerView
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.campaign.CampaignManager

class LegacyAppsflyerConversionListener : AppsFlyerConversionListener {
    companion object {
        const val LOG_TAG      =  "AppsFlyerConversion"
        const val IS_FIRST_LAUNCH = "is_first_launch"
        const val AF_STATUS = "af_status"
    }

    /**
     * Only logged-out users get a referral id saved; a value under the key that is not a String is
     * ignored.
     */
    private fun checkForReferral(attr: Map<String, Any>) {
        if (!AppInfoManager.isLoggedIn()) {
            // If user is not logged in, look for the referral link
            if(attr.containsKey(ReferralManager.UserNumber)){
                val referral = attr[ReferralManager.UserNumber]
                if (referral is String) SharedPreferenceManager.save(ReferralManager.ReferralId, referral)
            }
        }
    }

    private fun getDeeplink(attr: Map<String, Any>) : String? {
        // The deeplink key wins over deep_link_value; if neither holds a String the result is
        // null.
        val deepLinkParams = attr[ReferralManager.Deeplink] ?: attr[ReferralManager.DeeplinkValue]
        return deepLinkParams as? String
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        if (data == null) return
        val installStatus = data[AF_STATUS]!!.toString()
        if (data[IS_FIRST_LAUNCH]!!.toString() == "true" && installStatus == "Non-organic") {
            // Null values are dropped and the rest turned into strings, because
            // onAppOpenAttribution takes a String map.
            val afDataMap = HashMap<String, String>().apply {
                data.forEach {
                    val key = it.key
                    val value = it.value
                    if (value != null) put(key, value.toString())
                }
            }
            CampaignManager().onFirstLaunch(afDataMap)
            onAppOpenAttribution(afDataMap)
        }
        checkForReferral(data)
    }

    override fun onConversionDataFail(p0: String?) {}


    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        if (attributionData == null) return
        checkForReferral(attributionData)
        val deeplinkUrl = getDeeplink(attributionData)

        if (deeplinkUrl == null) return

        val currentActivity = DorvaVoApplication.currentActivity
        if (currentActivity is AppsflyerView) {
            currentActivity.onDeeplinkReceived(deeplinkUrl)
        } else {
            SharedPreferenceManager.save(ReferralManager.AppsflyerDeeplink, deeplinkUrl)
        }
    }

    override fun onAttributionFailure(errorMessage: String) {}

}
