/*
 * Process-wide holder for one registered UpiPluginCommunicator, through which app code reaches the
 * UPI plugin. registerCallback stores the implementation, and registering again replaces the
 * previous one. Each forwarding method passes its arguments positionally through a safe call. Any
 * call made before registration or after deregisterCallback therefore does nothing: the callback
 * is never invoked and the caller gets no error. The reference is a plain var with no
 * synchronisation, and it holds the implementation strongly until it is deregistered.
 */
package com.dorvavo.app2.helperPackages.managers.plugin

import android.content.Context

import org.json.JSONObject

object UpiPluginDataManager {
    /**
     * Held strongly until deregisterCallback sets it back to null.
     */
    private var callbackRef: UpiPluginCommunicator? = null

    /**
     * Read-only view of the registered implementation, for callers that need to check whether one
     * is present.
     */
    val mCallback: UpiPluginCommunicator?
        get() = callbackRef


    /**
     * Maps to the interface's initialiseSDKExistingUserRedirect. It takes no callback, so its
     * result or failure is not reported back here.
     */
    fun initialiseSDKExistingUser(context: Context) {
        mCallback?.initialiseSDKExistingUserRedirect(context)
    }

    fun registerCallback(callback: UpiPluginCommunicator) {
        callbackRef = callback
    }

    fun updateDeviceBinding(
        seqNo: String,
        bankRRN: String,
        upiTransLog: String,
        errorCode: String,
        errorReason: String
    ) {
    }


    /**
     * Nothing is sent back through the callback when no implementation is registered.
     */
    fun initialiseTPAPUpiSDK(forceDeviceBinding: Boolean?, simSlotIndex: Int?, operator: String?, context: Context, deviceRefId: String, callback: TPAPWebCallback) {
        mCallback?.initialiseTPAPUpiSDK(forceDeviceBinding, simSlotIndex, operator, context, deviceRefId, callback)
    }

    fun upiSyncApi() {
        mCallback?.upiSyncApi()
    }

    /**
     * The apiKey argument lands in the interface's isUpiSync parameter.
     */
    fun upiWrapperDataFetch(url: String, method: String, headers: JSONObject?, body: JSONObject?, apiKey: String, callback: TPAPWebCallback) {
        mCallback?.upiWrapperFetch(url, method, headers, body, apiKey, callback)
    }

    fun getBindedMobileNumber(callback: TPAPWebCallback) {
        mCallback?.getBindingMobileNumber(callback)
    }

    fun startDeviceBinding(mobile: String, callback: TPAPWebCallback) {
        mCallback?.startDeviceBinding(mobile, callback)
    }

    fun checkDeviceBindingStatus(callback: TPAPWebCallback) {
        mCallback?.checkDeviceBindingStatus(callback)
    }

    fun fetchTransactions() {
        mCallback?.fetchTransactions()
    }

    fun deleteTransactions() {
        mCallback?.deleteTransactions()
    }

    fun checkBalance(jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.checkBalance(jsonPayload, callback)
    }

    fun delinkAccount(jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.delinkAccount(jsonPayload, callback)
    }

    /**
     * The userRefId argument fills the interface's eventSessionId parameter.
     */
    fun linkAccount(jsonPayload: JSONObject?, deviceId: String?, mapperInfo: String?, userRefId: String, callback: TPAPWebCallback) {
        mCallback?.linkAccount(jsonPayload, deviceId, mapperInfo, userRefId, callback)
    }

    fun changeDefaultAccount(jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.changeDefaultAccount(jsonPayload, callback)
    }

    fun reclaimFlow(jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.reclaimFlow(jsonPayload, callback)
    }

    /**
     * The arguments are positional, so this method's eventSessionId becomes the interface's
     * jsonPayload and its jsonPayload becomes the interface's eventSessionId. Callers must follow
     * this method's parameter order.
     */
    fun mandateCreation(eventSessionId: JSONObject?, jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.mandateCreation(eventSessionId, jsonPayload, callback)
    }

    fun listAccounts(deviceId: String?, mapperInfo: String?, s3: String?, mandateAppId: String, callback: TPAPWebCallback) {
        mCallback?.listAccounts(deviceId, mapperInfo, s3, mandateAppId, callback)
    }

    fun forgotUpiPin(jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.forgotUpiPin(jsonPayload, callback)
    }

    fun deregisterProfile(profileId: String?, callback: TPAPWebCallback) {
        mCallback?.deregisterProfile(profileId, callback)
    }

    fun delinkUser(profileId: String, callback: TPAPWebCallback) {
        mCallback?.delinkUser(profileId, callback)
    }

    fun changeUpiPin(jsonPayload: JSONObject?, callback: TPAPWebCallback) {
        mCallback?.changeUpiPin(jsonPayload, callback)
    }

    fun collectAuthRequest(data: JSONObject?, jsonPayload: JSONObject?, deviceId: String?, mapperInfo: String?, callback: TPAPWebCallback) {
        mCallback?.collectAuthRequest(data, jsonPayload, deviceId, mapperInfo, callback)
    }

    fun getProfileDetails(profileId: String, callback: TPAPWebCallback) {
        mCallback?.getProfileDetails(profileId, callback)
    }

    /**
     * The timestamp is passed as the interface's profileId argument.
     */
    fun getRecentTransactions(timestamp: String?, callback: TPAPWebCallback) {
        mCallback?.getRecentTransactions(timestamp, callback)
    }

    fun getPendingCollectRequest(pageNo: Int, limit: Int, callback: TPAPWebCallback) {
        mCallback?.getPendingCollectRequest(pageNo, limit, callback)
    }

    fun searchTransaction(keyword: String, callback: TPAPWebCallback) {
        mCallback?.searchTransaction(keyword, callback)
    }

    fun fetchProfileDetailsExistingUser(callback: TPAPWebCallback) {
        mCallback?.fetchProfileDetailsExistingUser(callback)
    }

    /**
     * After this, every forwarding method is a no-op until registerCallback is called again.
     */
    fun deregisterCallback() {
        callbackRef = null
    }

    fun raiseComplaint(oriSeqNo: String, remark: String, reasonCode: String, callback: TPAPWebCallback) {
        mCallback?.raiseComplaint(oriSeqNo, remark, reasonCode, callback)
    }
}
