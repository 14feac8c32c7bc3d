package com.dorvavo.app2.helperPackages.managers.sim

import android.os.Build
import android.telephony.SubscriptionInfo
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.UUID

object SimIdManager {

    private const val GeneratedSimIdKey = "new_generated_simids"

    // This is particular pattern of string entries which will be used along with generated
    // string to season data for unique generation
    // DO NOT MODIFY THIS
    private fun subscriptionInfoToString(subscriptionInfo: SubscriptionInfo): String {
        val carrier = subscriptionInfo.carrierName
        val simSlotIndex = subscriptionInfo.simSlotIndex.toString()
        val simNumber = subscriptionInfo.number
        val countryIso = subscriptionInfo.countryIso
        // Changing this format makes existing keys miss, so stored ids are orphaned and new ones
        // are generated. Null fields appear as the text "null".
        val baseKey = "$carrier-$simSlotIndex-$simNumber$countryIso"

        // Android 10 (Q) and above also provide the mcc string and carrier id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mccString = subscriptionInfo.mccString
            val carrierId = subscriptionInfo.carrierId.toString()
            val uniqueIdentifier = subscriptionInfo.subscriptionId.toString()

            // On Android 10 and above the same SIM gives a longer key than below, so its id
            // differs across that boundary.
            return "$baseKey-$mccString-$carrierId$uniqueIdentifier"
        }
        return baseKey
    }

    /**
     * Loaded once when the object is first used. Any parse failure starts from an empty map.
     */
    private val mSimIdMap: MutableMap<String, String> = try {
        val mapString = SharedPreferenceManager.get(GeneratedSimIdKey, null)
        val gson = Gson()
        val sharedPreference = object : TypeToken<HashMap<String, String>>() {}.type
        gson.fromJson(mapString, sharedPreference)
    } catch (exp: Exception) {
        mutableMapOf()
    }

    private fun generateNewSimId(): String {
        // A random UUID plus a timestamp, with nothing taken from the SIM, so the map is the only
        // link back to the card.
        return "${UUID.randomUUID()}-${System.currentTimeMillis()}"
    }

    /**
     * This function is used to clear the shared preference from simIdManager.
     */
    fun clearSharedPreference() {
        // Both the stored copy and the in-memory copy are cleared, so later calls generate fresh
        // ids.
        SharedPreferenceManager.delete(GeneratedSimIdKey)
        mSimIdMap.clear()
    }

    /**
     * This gives a generated sim-id based on Subscription info i.e sim-card details.
     * This function will keep returning the same value as long as the sim-card details stay the same.
     */
    fun getSimId(subscriptionInfo: SubscriptionInfo): String {
        // Create key based on representation
        val modifiableKey = subscriptionInfoToString(subscriptionInfo)

        // If the key already exist, there needs to be a generated id
        val oldValue = mSimIdMap[modifiableKey]
        // A stored empty value counts as absent and is replaced.
        if (oldValue.isValidString()) {
            return oldValue!!
        }

        // Generate new id
        val newKey = generateNewSimId()

        // Data save strategy:
        // Store key-value pair in map
        mSimIdMap[modifiableKey] = newKey
        // The whole map is written again after each new id.
        SharedPreferenceManager.save(GeneratedSimIdKey, mSimIdMap)

        return newKey
    }

    /**
     * Returns true if any sim id has been generated and stored.
     */
    fun isNewSimIdGenerated(): Boolean {
        return mSimIdMap.isNotEmpty()
    }

    /**
     * Check if the entry key exists in the table.
     * Entry key is a good check for validation here since its a combo of several unique features.
     */
    fun isSimIdSame(simId: String, subscriptionInfo: SubscriptionInfo): Boolean {
        if (simId.isEmpty()) return false
        val modifiableKey = subscriptionInfoToString(subscriptionInfo)
        // Returns false when no id is stored for this SIM's key.
        return simId == mSimIdMap[modifiableKey]
    }
}
