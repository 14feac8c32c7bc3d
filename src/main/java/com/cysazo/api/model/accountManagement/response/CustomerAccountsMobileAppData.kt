/*
 * Collects customer accounts from a successful reply. The mobile app data map is wrapped as JSON,
 * its "details" object is read, and each entry under "accounts" is mapped to Accounts with Gson
 * and appended.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class CustomerAccountsMobileAppData(var accounts: ArrayList<Accounts> = ArrayList<Accounts>()) : MobileAppData {
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        if (response.mobileAppData != null
                && response.response == "0") {
            val mobileAppDataObject = JSONObject(response.mobileAppData as Map<*, *>)
            // A missing or non-object "details" throws here rather than leaving the list empty.
            val details = mobileAppDataObject.get("details") as JSONObject

            if (details.has("accounts")) {
                val accountsValue = details.get("accounts")

                // "accounts" may hold one object or an array of them, and a single object becomes
                // one added entry. Any other type adds nothing, and repeated calls on the same
                // instance keep appending.
                if (accountsValue is JSONObject) {
                    accounts.add(Gson().fromJson(accountsValue.toString(), Accounts::class.java) as Accounts)

                } else if (accountsValue is JSONArray) {

                    val providerJsonArray = accountsValue
                    for (i in 0 until providerJsonArray.length()) {
                        accounts.add(Gson().fromJson(
                                providerJsonArray.getJSONObject(i).toString(),
                                Accounts::class.java) as Accounts)
                    }
                }
            }

        }
        return this
    }


}
