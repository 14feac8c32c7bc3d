/*
 * Builds the account list from a successful reply and publishes it to PluginConfig.accounts. Each
 * element of "details.accounts" is mapped to Accounts with Gson. Its CredsAllowed.Child entries
 * are parsed into AllowedCredentials separately and attached afterwards.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject
import plugin.config.PluginConfig

class ListAccountsMobileAppData : MobileAppData {
    var accounts: ArrayList<Accounts> = ArrayList()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null
                && upisdkResponse.response == "0") {
            val mobileAppDataObject = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
            val details = mobileAppDataObject.get("details") as JSONObject
            if (details.has("accounts")) {
                // Here "accounts" must be a JSON array; a single object fails this cast.
                val accountArray = details.get("accounts") as JSONArray
                for (i in 0 until accountArray.length()) {
                    // Each account gets a fresh list, so an account without CredsAllowed ends up
                    // with an empty allowedCredentials.
                    val allowedCredential = ArrayList<AllowedCredentials>()
                    var accountJsonObject = accountArray.getJSONObject(i)
                    // Allowed credentials are parsed separately and removed before mapping the account
                    if (accountJsonObject.has("CredsAllowed")) {
                        val credentialAllowedArray = accountJsonObject
                                .getJSONObject("CredsAllowed")
                                .get("Child") as JSONArray
                        for (i in 0 until credentialAllowedArray.length()) {
                            allowedCredential.add(Gson().fromJson(
                                    credentialAllowedArray.getJSONObject(i).toString(),
                                    AllowedCredentials::class.java) as AllowedCredentials)

                        }
                        // With the key removed, Gson maps the account without that nested object.
                        // The separately parsed list is set on allowedCredentials after mapping.
                        accountJsonObject.remove("CredsAllowed")
                    }
                    val account = Gson()
                            .fromJson(accountJsonObject.toString(),
                                    Accounts::class.java) as Accounts
                    account.allowedCredentials = allowedCredential
                    accounts.add(account)
                }
            }
        }
        // This runs even when the code is not "0" or data is missing. PluginConfig.accounts then
        // gets whatever this instance already holds, which is an empty list for a new one.
        val accountList : ArrayList<Accounts> = this.accounts
        PluginConfig.accounts = accountList
        return this
    }

}
