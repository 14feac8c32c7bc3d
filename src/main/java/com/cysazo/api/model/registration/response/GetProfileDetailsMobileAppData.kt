/*
 * Builds a profile from a successful response payload by copying status and mobile and turning
 * each entry under details.accounts into an Accounts object with its allowed credentials attached.
 * Gson does both conversions from the JSON text. Credentials are parsed and removed from each
 * account first, then the remaining JSON maps to Accounts and the list is set on it.
 */
package com.cysazo.api.model.registration.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONArray
import org.json.JSONObject

data class GetProfileDetailsMobileAppData(
    var accounts : ArrayList<com.cysazo.models.Accounts> = ArrayList(),
    var status : String = "",
    var mobile : String = ""
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData?{
        // Parsing runs only when a payload exists and the response code is "0"; otherwise this
        // instance is returned unchanged.
        if (upisdkResponse.mobileAppData != null && upisdkResponse.response == "0") {
            val data = upisdkResponse.mobileAppData as Map<*, *>
            val mainJson = JSONObject(data)

            if (mainJson.has("status")) {
                status = mainJson.getString("status")
            }
            if (mainJson.has("mobile")) {
                mobile = mainJson.getString("mobile")
            }

            // details must exist and be an object; if it is missing, JSONObject.get throws.
            val detailsObj = mainJson.get("details") as JSONObject
            val accountObj = detailsObj.get("accounts")
            // accounts arrives either as one object or as an array. Both branches attach
            // the credentials list.
            if (accountObj is JSONObject) {
                val listStr = ArrayList<AllowedCredentials>()
                if (accountObj.has("CredsAllowed")) {
                    // The credentials sit in an array under CredsAllowed.Child; each element
                    // becomes one AllowedCredentials.
                    val credArr = accountObj.getJSONObject("CredsAllowed").get("Child") as JSONArray
                    for (j in 0 until credArr.length()) {
                        listStr.add(credArr.getJSONObject(j).convert())
                    }
                    // CredsAllowed is removed before Gson maps the rest, so its nested shape is
                    // never mapped onto Accounts.
                    accountObj.remove("CredsAllowed")
                }
                val accountItem = accountObj[Accounts::class.java]
                accountItem.setAllowedCredentials(listStr)
                // accounts is appended to and never cleared, so calling this twice lists the
                // accounts twice.
                accounts.add(accountItem)
            } else if (accountObj is JSONArray) {
                for (i in 0 until accountObj.length()) {
                    val account = accountObj.getJSONObject(i)
                    val listStr = ArrayList<AllowedCredentials>()
                    if (account.has("CredsAllowed")) {
                        val credArr = account.getJSONObject("CredsAllowed").get("Child") as JSONArray
                        for (j in 0 until credArr.length()) {
                            listStr.add(credArr.getJSONObject(j).convert())
                        }
                        account.remove("CredsAllowed")
                    }
                    val accountItem = account[Accounts::class.java]
                    accountItem.setAllowedCredentials(listStr)
                    accounts.add(accountItem)
                }
            }
        }
        return this
    }
    private fun JSONObject.convert(): AllowedCredentials {
        return Gson().fromJson(
            this.toString(),
            AllowedCredentials::class.java
        ) as AllowedCredentials
    }

    /**
     * Lets account[Accounts::class.java] convert a JSONObject to any class through Gson.
     */
    private operator fun <T> JSONObject.get(java: Class<T>): T {
        return Gson().fromJson(
            this.toString(),
            java
        )
    }

}
