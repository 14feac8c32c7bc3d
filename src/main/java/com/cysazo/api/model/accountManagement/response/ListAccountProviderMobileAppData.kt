/*
 * Builds the list of account providers from a successful reply. It reads "details.providers" out
 * of the mobile app data map and maps each JSON object to Providers with Gson.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Providers
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class ListAccountProviderMobileAppData : MobileAppData {
    var providers: ArrayList<Providers> = ArrayList<Providers>()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null
                && upisdkResponse.response == "0") {
            val mobileAppDataObject = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
            // The mobile app data must be a Map and "details" a JSON object; otherwise the cast or
            // the lookup throws.
            val details = mobileAppDataObject.get("details") as JSONObject

            if (details.has("providers")) {

                // A lone provider object and an array of them both end up appended. Entries add to
                // the existing list, so a second call on the same instance accumulates them.
                if (details.get("providers") is JSONObject) {
                    providers.add(Gson().fromJson(details.get("providers").toString(), Providers::class.java) as Providers)

                } else if (details.get("providers") is JSONArray) {

                    val providerJsonArray = details.get("providers") as JSONArray
                    for (i in 0 until providerJsonArray.length()) {
                        providers.add(Gson().fromJson(
                                providerJsonArray.getJSONObject(i).toString(),
                                Providers::class.java) as Providers)
                    }
                }
            }

        }
        return this
    }


}
