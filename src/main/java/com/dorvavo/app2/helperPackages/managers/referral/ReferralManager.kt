/*
 * Builds, caches and expires AppsFlyer invite links for the known share channels, and starts the
 * install-referrer lookup and keeps the first-launch flag. createAndSaveUserReferralLink reads
 * each channel's cached entry, a map of link and save time stored under referral_link_ plus the
 * channel name. It asks AppsFlyer for a new link only when that entry is missing, empty, malformed
 * or older than 30 days. getReferralLink bypasses the cache.
 */
package com.dorvavo.app2.helperPackages.managers.referral

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object ReferralManager {
    const val Deeplink = "deeplink"
    const val DeeplinkValue = "deep_link_value"
    const val AppsflyerDeeplink = "af_deeplink"
    const val AF_SUB1 = "af_sub1"
    const val DEEPLINK_SUB2 = "deep_link_sub2"
    const val ReferralId = "referralId"
    const val UserNumber = "userNumber"
    const val UtmParams = "utm_params"
    private const val FirstLaunch = "is_first_launch"
    private const val ReferralLink = "referral_link"
    private const val Timestamp = "timestamp"
    private const val ReferralLinkKey = "referral_link_"
    /**
     * Age limit for a cached link; a link 30 days plus one millisecond old counts as outdated.
     */
    private const val LinkExpiryDays = 30L

    private val KnownChannels: List<String> = listOfNotNull("whatsapp", "otherapp")

    //type to parseJson objects in SharedPreferences
    private val LinkInfoMapType: Type = object : TypeToken<Map<String, Any?>>() {}.type

    private fun createReferralLink(
        context: Context,
        channel: String,
        referralId: String,
        onSuccess: (link: String) -> Unit,
        onFailure: ((error: String) -> Unit)? = null
    ) {
        try {
            val userInfo = UserInfoManager.userInfoData
            if (userInfo == null) {
                onFailure?.invoke("no user info found!!!.")
                return
            }
            // Produce referral link for the current device
            val inviteUrlGenerator = ShareInviteHelper.generateInviteUrl(context)
            inviteUrlGenerator.setChannel(channel)
            inviteUrlGenerator.setReferrerCustomerId(userInfo.merchantId)

            // The same id goes under deep_link_sub2, af_sub1 and userNumber;
            // UnifiedDeeplinkAppsflyer looks for them in the order userNumber, deep_link_sub2,
            // af_sub1.
            inviteUrlGenerator.addParameter(DEEPLINK_SUB2,referralId)
            inviteUrlGenerator.addParameter(AF_SUB1, referralId)
            inviteUrlGenerator.addParameter(UserNumber, referralId)
            inviteUrlGenerator.generateLink(context, object : LinkGenerator.ResponseListener {
                override fun onResponse(s: String?) {
                    // Set the referral link url
                    if (s == null) {
                        onFailure?.invoke("Empty link generated")
                        return
                    }
                    // Newline characters are removed before the link reaches callers.
                    val updatedLink = if (s.contains("\n")) {
                        s.replace("\n", "")
                    } else s
                    onSuccess.invoke(updatedLink)
                }

                override fun onResponseError(s: String?) {
                    // Handle the error
                    onFailure?.invoke(s.orEmpty())
                }
            })
        } catch (ex: Exception) {
            // Exceptions thrown while setting up generation are logged and reported through
            // onFailure instead of propagating.
            ex.logOnFirebase()
            onFailure?.invoke(ex.message ?: "Unknown error")
        }
    }

    private fun getSavedLinkInfo(channel: String) : Map<String, Any?>? {
       // Any read or parse error is treated like a missing entry, which makes shouldGenerateLink
       // regenerate.
       return try {
           SharedPreferenceManager.getObject(ReferralLinkKey + channel, LinkInfoMapType, null)
        } catch (ex: Exception) {
            null
        }
    }

    private fun getSavedLink(channel: String) : String? {
        return getSavedLinkInfo(channel)?.get(ReferralLink) as? String?
    }

    private fun isOutdatedLink(timestamp: Long?) : Boolean {
        // A missing timestamp counts as outdated; for example, a link saved 31 days ago is
        // replaced and one saved 29 days ago is kept.
        return if (timestamp == null) true
        else {
            (System.currentTimeMillis() - timestamp) > TimeUnit.DAYS.toMillis(LinkExpiryDays)
        }
    }

    private fun shouldGenerateLink(channel: String): Boolean {
        // generate when no saved link exists
        val savedLinkInfo = getSavedLinkInfo(channel) ?: return true
        val savedLink = savedLinkInfo[ReferralLink] as? String ?: return true
        if (savedLink.isEmpty()) return true

        // if existing link is outdated, generate new link
        val timestamp = savedLinkInfo[Timestamp]
        // Numbers read through the Map type come back as Double, so any other non-null type means
        // a malformed entry and a new link; a null timestamp reaches isOutdatedLink and also
        // regenerates.
        if (timestamp !is Double?) return true
        return isOutdatedLink(timestamp?.toLong())
    }

    fun createAndSaveUserReferralLink(context: Context,
                                      referralId: String?,
                                      onSuccess: ((channel: String, link: String)->Unit)?= null,
                                      onFailure: ((error: String)-> Unit)?= null) {
        // A null id fails once, before any channel is checked.
        if (referralId == null) {
            onFailure?.invoke("no referral id found")
            return
        }
        // Each channel is handled on its own: one may reuse its cache while another regenerates,
        // and onSuccess or onFailure can fire once per channel.
        KnownChannels.forEach { channel->
            if (shouldGenerateLink(channel)) {
                createReferralLink(context, channel, referralId, { link->
                    val info = mapOf(ReferralLink to link, Timestamp to System.currentTimeMillis())
                    SharedPreferenceManager.getInstance().save(ReferralLinkKey + channel, info)
                    onSuccess?.invoke(channel, link)
                }, onFailure)
            }
        }
    }

    fun getReferralLink(context: Context, channel: String, referralCode: String, successCallback: (String)->Unit, onFailure: ((String)->Unit)? = null) {
        createReferralLink(context, channel, referralCode, successCallback, onFailure)
    }

    fun isKnownChannel(channel: String) : Boolean {
        // Strings that isValidString rejects return false before the list lookup.
        if (channel.isValidString()) {
            return KnownChannels.contains(channel)
        }
        return false
    }

    fun deleteSavedLinks() {
        KnownChannels.forEach { channel->
            SharedPreferenceManager.delete(ReferralLinkKey + channel)
        }
    }

    fun getFirstLaunch() : Boolean {
        // Defaults to true when nothing is stored, so a fresh install reads as a first launch.
        return SharedPreferenceManager.getBoolean(FirstLaunch, true)
    }

    fun setFirstLaunch(value: Boolean) {
        SharedPreferenceManager.save(FirstLaunch, value)
    }

    fun registerInstallReferralState(context: Context) {
        try {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            // The listener keeps the client so it can read the referrer and end the connection
            // once setup finishes.
            referrerClient.startConnection(MerchantInstallReferrerStateListener(referrerClient))
        } catch (ex: Exception) {
            ex.logOnFirebase()
        }
    }

}
