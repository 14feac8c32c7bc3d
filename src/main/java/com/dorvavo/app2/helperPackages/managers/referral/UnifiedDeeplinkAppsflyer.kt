/*
 * Handles AppsFlyer unified deep-link results. Error and not-found results are only logged. For a
 * deferred link, the deep_link_value is saved and media_source and campaign go to CampaignManager.
 * Next it looks up a referral id, records a referral analytics event with either the id or
 * not_found, and stores any id found. Last, it passes deep_link_value to the current activity if
 * that activity is an AppsflyerView.
 */
package com.dorvavo.app2.helperPackages.managers.referral

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.dorvavo.app2.appUseCases.home.activities.AppsflyerView
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.campaign.CampaignManager
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class UnifiedDeeplinkAppsflyer : DeepLinkListener {

    /**
     * Keys missing from the link are left out, so the map holds zero, one or two entries, in the
     * order media_source then campaign.
     */
    private fun getCampaignMap(deeplink: DeepLink) : LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        val keys = arrayOf("media_source", "campaign")
        keys.forEach {
            val value = deeplink.getStringValue(it)
            if (value != null) map[it] = value
        }
        return map
    }

    override fun onDeepLinking(deeplinkResult: DeepLinkResult) {
        when (deeplinkResult.status) {
            DeepLinkResult.Status.NOT_FOUND, DeepLinkResult.Status.ERROR -> {
                // The error may be null; then nothing is logged, but the method still returns.
                deeplinkResult.error?.let {
                    Exception("udl error: ${it.name} ordinal: ${it.ordinal}").logOnFirebase()
                }
               return
           }
            else -> {}
        }

        val deepLink = deeplinkResult.deepLink ?: return

        // Track Referral on FirstLaunch
        if ( deepLink.isDeferred == true){
            deepLink.deepLinkValue?.let {
               if (it.isValidString()) SharedPreferenceManager.save(ReferralManager.AppsflyerDeeplink, it)
            }
            CampaignManager().onFirstLaunch(getCampaignMap(deepLink))
        }

        // The first non-null parameter wins: userNumber, then deep_link_sub2, then af_sub1,
        // matching the three parameters ReferralManager fills with the same id.
        val referralId = when {
            deepLink.getStringValue("userNumber") != null -> deepLink.getStringValue("userNumber")
            deepLink.getStringValue("deep_link_sub2") != null -> deepLink.getStringValue("deep_link_sub2")
            deepLink.getStringValue("af_sub1") != null -> deepLink.getStringValue("af_sub1")
            else -> null
        }

        referralId?.let {
            // deepLinkValue.toString() gives the text "null" when the link has no value.
            AnalyticsManager.recordEventWithParams("referral" , hashMapOf("marketing_event" to "yes" , "RnE_friend_successful_install" to "loaded", "RnE_code_param" to it, "payload_param_2" to deepLink.deepLinkValue.toString()))
            SharedPreferenceManager.save(ReferralManager.ReferralId,it)
        } ?: run {
            // call this when you can't find the referralId in list of params
            AnalyticsManager.recordEventWithParams("referral" , hashMapOf("marketing_event" to "yes" , "RnE_friend_successful_install" to "loaded", "RnE_code_param" to "not_found", "payload_param_2" to deepLink.deepLinkValue.toString()))
        }

        val currentActivity = DorvaVoApplication.currentActivity
        // Unlike the deferred branch, nothing is saved here when another activity is in front.
        if (currentActivity is AppsflyerView) {
            deepLink.deepLinkValue?.let {
                currentActivity.onDeeplinkReceived(it)
            }
        }
    }
}
