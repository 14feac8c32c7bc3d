/*
 * Contract for a UPI plugin that the app reaches through UpiPluginDataManager, which passes each
 * call's arguments to the registered implementation in the same positional order. Most operations
 * take a TPAPWebCallback and return nothing, so results arrive through the callback rather than as
 * return values. upiSyncApi, initialiseSDKExistingUserRedirect, fetchTransactions and
 * deleteTransactions take no callback. Device binding, account linking, PIN changes, mandates and
 * transaction queries all share this shape, with request data passed as nullable JSONObjects.
 */
package com.dorvavo.app2.helperPackages.managers.plugin

import android.content.Context

import org.json.JSONObject

interface UpiPluginCommunicator {
    /**
     * UpiPluginDataManager.upiWrapperDataFetch passes its apiKey argument into the isUpiSync
     * position.
     */
    fun upiWrapperFetch(url: String, method: String, headers: JSONObject?, body: JSONObject?, isUpiSync: String, callback: TPAPWebCallback)
    fun upiSyncApi()
    fun initialiseSDKExistingUserRedirect(context: Context)
    fun fetchProfileDetailsExistingUser(callback: TPAPWebCallback)

    /**
     * forceDeviceBinding, simSlotIndex and operator may be null, while deviceRefId and context are
     * required.
     */
    fun initialiseTPAPUpiSDK(forceDeviceBinding: Boolean?, simSlotIndex: Int?, operator: String?, context: Context, deviceRefId: String, callback: TPAPWebCallback)
    fun getBindingMobileNumber(callback: TPAPWebCallback)
    fun startDeviceBinding(mobile: String, callback: TPAPWebCallback)
    fun checkDeviceBindingStatus(callback: TPAPWebCallback)
    fun fetchTransactions()
    fun deleteTransactions()
    fun checkBalance(jsonPayload: JSONObject?, callback: TPAPWebCallback)
    fun delinkAccount(jsonPayload: JSONObject?, callback: TPAPWebCallback)
    /**
     * UpiPluginDataManager.linkAccount supplies its userRefId as eventSessionId.
     */
    fun linkAccount(jsonPayload: JSONObject?, deviceId: String?, mapperInfo: String?, eventSessionId: String, callback: TPAPWebCallback)
    fun changeDefaultAccount(jsonPayload: JSONObject?, callback: TPAPWebCallback)
    fun reclaimFlow(jsonPayload: JSONObject?, callback: TPAPWebCallback)
    /**
     * jsonPayload comes first and eventSessionId second. UpiPluginDataManager.mandateCreation
     * passes its own first argument, named eventSessionId, into the jsonPayload slot.
     */
    fun mandateCreation(jsonPayload: JSONObject?, eventSessionId: JSONObject?, callback: TPAPWebCallback)
    fun listAccounts(deviceId: String?, mapperInfo: String?, s3: String?, mandateAppId: String, callback: TPAPWebCallback)
    fun forgotUpiPin(jsonPayload: JSONObject?, callback: TPAPWebCallback)
    fun deregisterProfile(profileId: String?, callback: TPAPWebCallback)
    fun delinkUser(profileId: String, callback: TPAPWebCallback)
    fun changeUpiPin(jsonPayload: JSONObject?, callback: TPAPWebCallback)
    fun collectAuthRequest(data: JSONObject?, jsonPayload: JSONObject?, deviceId: String?, mapperInfo: String?, callback: TPAPWebCallback)
    fun getProfileDetails(profileId: String, callback: TPAPWebCallback)
    /**
     * UpiPluginDataManager.getRecentTransactions forwards a timestamp value into this profileId
     * parameter.
     */
    fun getRecentTransactions(profileId: String?, callback: TPAPWebCallback)
    /**
     * The results are paged by pageNo, with at most limit items requested per page.
     */
    fun getPendingCollectRequest(pageNo: Int, limit: Int, callback: TPAPWebCallback)
    fun searchTransaction(searchKey: String, callback: TPAPWebCallback)
    fun raiseComplaint(oriSeqNo: String, remark: String, reasonCode: String, callback: TPAPWebCallback)

}
