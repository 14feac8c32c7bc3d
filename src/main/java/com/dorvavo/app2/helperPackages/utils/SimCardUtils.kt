/*
 * Reads the device's active SIM subscriptions through SubscriptionManager and returns them as
 * string maps, AuthOptionData objects or raw SubscriptionInfo lists. It can also send a binary
 * data SMS through a chosen subscription. Each reader uses SimIdManager's id when the ICCID is
 * null or empty. The readers return null both when there are no subscriptions and when any
 * exception is thrown, so null means either case to a caller. Lint permission checks are
 * suppressed, so a missing phone-state permission surfaces as a caught exception, which the
 * readers turn into null.
 */
package com.dorvavo.app2.helperPackages.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.helperPackages.managers.sim.SimIdManager

object SimCardUtils {

    @SuppressLint("MissingPermission")
    fun getAvailableSimCards(context: Context?): ArrayList<HashMap<String, String>>? {
        return try {
            val simCards = ArrayList<HashMap<String, String>>()
            val subscriptionManager = SubscriptionManager.from(context)

            val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList

            subscriptionInfoList?.forEachIndexed { _, subscriptionInfo ->
                val simCard = HashMap<String, String>()
                // Falls back to SimIdManager only when iccId is null or empty, so every map gets a
                // non-empty-checked identifier.
                var simId = subscriptionInfo.iccId
                if (simId.isNullOrEmpty()) {
                    simId = SimIdManager.getSimId(subscriptionInfo)
                }
                simCard[SIM_ITEMS.SIM_CARD_NUMBER] = simId
                simCard[SIM_ITEMS.TITLE] = subscriptionInfo.carrierName?.toString() ?: ""
                // Stored as text: slot 0 becomes "0", and the other fields default to "" when the
                // carrier name or number is null.
                simCard[SIM_ITEMS.SIM_SLOT_INDEX] = subscriptionInfo.simSlotIndex.toString()
                simCard[SIM_ITEMS.SIM_MOBILE_NO] = subscriptionInfo.number ?: ""
                simCard[SIM_ITEMS.OPT_TYPE] = OPTION_TYPE.SIM
                // Always "1", since only active subscriptions are listed.
                simCard[SIM_ITEMS.IS_ACTIVE] = "1"
                simCards.add(simCard)
            }

            // An empty result becomes null rather than an empty list.
            if (simCards.size > 0) {
                return simCards
            }
            null

        } catch (exception: Exception) {
            return null
        }
    }

    @SuppressLint("MissingPermission")
    fun getSimCardsForAuth(context: Context?): ArrayList<AuthOptionData>? {
        return try {
            val simCards = ArrayList<AuthOptionData>()
            val subscriptionManager = SubscriptionManager.from(context)

            val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList

            subscriptionInfoList?.forEachIndexed { _, subscriptionInfo ->
                var simId = subscriptionInfo.iccId
                if (simId.isNullOrEmpty()) {
                    simId = SimIdManager.getSimId(subscriptionInfo)
                }
                val simCardNumber: String = simId
                val operatorName = subscriptionInfo.carrierName?.toString() ?: ""
                val simSlotIndex = subscriptionInfo.simSlotIndex
                val mobileNumber = subscriptionInfo.number ?: ""
                val isActive = "1"
                // Draws the subscription's carrier icon, which is handed to AuthOptionData as its
                // bitmap.
                val ct = subscriptionInfo.createIconBitmap(context)

                simCards.add(AuthOptionData(simCardNumber,operatorName,simSlotIndex,mobileNumber,OPTION_TYPE.SIM,isActive, bitmap = ct))
            }

            if (simCards.size > 0) {
                return simCards
            }
            null

        } catch (exception: Exception) {
            return null
        }
    }

    @SuppressLint("MissingPermission")
    fun getSimIds(context: Context): ArrayList<SubscriptionInfo>? {
        return try {
            val simCards = ArrayList<SubscriptionInfo>()
            val subscriptionManager = SubscriptionManager.from(context)

            val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList

            subscriptionInfoList?.forEachIndexed { _, subscriptionInfo ->
                simCards.add(subscriptionInfo)
            }

            if (simCards.size > 0) {
                return simCards
            }
            null

        } catch (exception: Exception) {
            return null
        }
    }

    fun isSimAvailable(context: Context?): Boolean {
        val subscriptionManager = SubscriptionManager.from(context)
        // True whenever the manager returns a list, whatever its size. Unlike the readers above,
        // this one catches nothing, so exceptions reach the caller.
        return subscriptionManager.activeSubscriptionInfoList != null
    }

    @SuppressLint("MissingPermission")
    @Throws(Exception::class)
    fun sendSMSFromSimNumber(context: Context?, simIndex: Int, destinationAddress: String?, hash: String, intent: PendingIntent?) {

        // The hash string's bytes, in the platform default charset, are the whole SMS payload.
        val sendbuf: ByteArray = hash.toByteArray()

        val subscriptionManager = SubscriptionManager.from(context)
        // The !! throws when there is no subscription list. That exception and any other
        // propagate, as @Throws declares.
        val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList!!

        // With one subscription, simIndex is ignored. Otherwise simIndex is a position in the
        // list, not a slot index: with two subscriptions, 1 picks the second listed, and a value
        // outside the list throws.
        val smsManager = if (subscriptionInfoList.size == 1) {
            SmsManager.getSmsManagerForSubscriptionId(subscriptionInfoList[0].subscriptionId)
        } else {
            SmsManager.getSmsManagerForSubscriptionId(subscriptionInfoList[simIndex].subscriptionId)
        }
        val PORT = 0
        // Sends to port 0 with the caller's sent PendingIntent and no delivery-report intent.
        smsManager.sendDataMessage(destinationAddress, null, PORT.toShort(), sendbuf, intent, null)
    }

    /**
     * Option-type values stored under SIM_ITEMS.OPT_TYPE and passed to AuthOptionData.
     */
    object OPTION_TYPE {
        const val SIM = "sim"
        const val WHATSAPP = "whatsapp"
        const val PHONE_TITLE = "title"
    }

    /**
     * Keys of each map built by getAvailableSimCards.
     */
    object SIM_ITEMS {
        const val SIM_CARD_NUMBER = "sim_id"
        const val TITLE = "carrier_name"
        const val SIM_SLOT_INDEX = "slot"
        const val SIM_MOBILE_NO = "phone"
        const val OPT_TYPE = "opt_type"
        const val IS_ACTIVE = "is_active"
    }
}
