/*
 * Saves a campaign action URL on first launch and runs it later as a deeplink. onFirstLaunch reads
 * media_source and campaign from the conversion data and fetches the campaign config from the API.
 * It looks up the URL by media source, then by campaign, and stores it under CAMPAIGN_KEY in
 * shared preferences. runCampaignTask is called separately with a context; it performs the saved
 * action once and then deletes the key.
 */
package com.dorvavo.app2.helperPackages.managers.campaign

import android.annotation.SuppressLint
import android.content.Context

import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.campaign.models.CampaignModel
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CampaignManager {

    @SuppressLint("CheckResult")
    private fun fetchCampaignModel(onSuccess: (CampaignModel) -> Unit) {
        // Fetch errors are only logged, so onSuccess is not called when the request fails.
        ApiManager.getCampaigns().ioToMain().subscribe({
            onSuccess.invoke(it)
        }, { it.logOnFirebase() })
    }

    fun onFirstLaunch(conversionData: Map<String, Any?>?) {
        if (conversionData == null) return
        // Without media_source the method returns before any network request.
        val mediaSource = conversionData["media_source"] ?: return
        fetchCampaignModel { campaignModel ->
            val campaign =
                campaignModel.campaignDataModel[mediaSource.toString()]
                    ?: return@fetchCampaignModel
            val parameter = conversionData["campaign"]
            // For media_source "x" and campaign "y" the URL is campaignDataModel["x"]["y"].
            if (parameter != null && campaign[parameter.toString()] != null) {
                val actionUrl = campaign[parameter.toString()]
                // A null or empty URL is not saved, so any earlier stored value stays.
                if (!actionUrl.isNullOrEmpty()) {
                    SharedPreferenceManager.getInstance().save(CAMPAIGN_KEY, actionUrl)
                }
            }
        }
    }

    companion object{
        fun acceptCampaignModel(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)

        const val CAMPAIGN_KEY = "bp_campaign_key"

        fun runCampaignTask(context: Context) {
            val actionUrlCache = SharedPreferenceManager[CAMPAIGN_KEY, null]
            if (actionUrlCache.isValidString()) {
                DeeplinkManager.performAction(context, actionUrlCache)
                // The key is deleted after the action so the campaign deeplink runs only once.
                SharedPreferenceManager.getInstance().delete(CAMPAIGN_KEY)
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic fun acceptCampaignResult(value: Any?, action: (Any?) -> Any?) = action(value)
    }
}
