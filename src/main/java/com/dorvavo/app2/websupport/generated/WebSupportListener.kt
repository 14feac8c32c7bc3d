package com.dorvavo.app2.websupport.generated

import org.json.JSONArray
import org.json.JSONObject

/**
 * The actions a web page asks for through WebSupportJSInterface, one per bridge key. Every action
 * does nothing unless the host overrides it.
 */
interface WebSupportListener {
    fun closeActivityAction() {}
    fun deeplinkAction(deeplink: String) {}
    fun frontCameraAction(maxSize: Long?) {}
    fun backCameraAction(maxImageSize: Long?) {}
    fun appInfoAction() {}
    fun externalLinkAction(url: String) {}
    fun jsEventsAction(event: String, meta: JSONObject?) {}
    fun fetchLocationAction() {}
    fun launchScannerAction(scannerText: String?, screenType: String?) {}
    fun shareOnOtherAppAction(bitmapImg: String?, url: String?, title: String?) {}
    fun contactsInfoAction() {}
    fun contactsByStringAction(contact_string: String) {}
    fun shareScreenshotAction(message: String, screenName: String, shareOn: String) {}
    fun screenLockAction(s2: String?, s3: String?) {}
    fun downloadShareFileAction(url: String, shareOn: String?, type: String, fileName: String) {}
    fun messageShareAction(message: String?) {}
    fun phoneVerificationInfoAction() {}
    fun deeplinkForResultAction(deeplink: String) {}
    fun contactSelectAction() {}
    fun subscribeBackButtonAction(subscribe: Boolean?) {}
    fun showLoaderAction(loading: Boolean) {}
    fun hideLoaderAction() {}
    fun openPspDialogAction(upi_intent: String, featureName: String?) {}
    fun branchShareAction(channel: String?, message: String?, link_only: Boolean?) {}
    fun appsflyerShareAction(channel: String?, message: String?, link_only: Boolean?, encoded_referral_code: String) {}
    fun initOtpReaderAction(lapseTime: Long?) {}
    fun refreshHomeAction(array: JSONArray?) {}
    fun bankDetailsAction(bankDetails: JSONObject) {}
    fun subscribePermissionsAction(permissionsArray: JSONArray) {}
    fun unableToParseAction() {}
    fun sendSmsAction(contactNumber: String, message: String) {}
    fun shareUrlWhatsAppAction(url: String?, text: String?) {}
    fun shareUrlOtherAppAction(url: String?, text: String?) {}
    fun openDialerAction(s2: String?) {}
    fun openPosScannerAction(type: Int?) {}
    fun requestFileAction(maxSize: Long?) {}
    fun openMapAction(s2: String?, s3: String?, s4: String?, s5: String?, s6: String?) {}
    fun initSmsSyncAction() {}
    fun subscribeSmsSyncAction() {}
    fun grantPermissionsAction(permissions: JSONArray) {}
    fun checkPermissionStatusAction(permissions: JSONArray) {}
    fun openInAppReviewAction() {}
    fun internalCameraAction(cameraType: Int, maxSize: Long?) {}
    fun sendPspResponseAction(array: JSONArray?) {}
    fun openUpiIntentAction(s2: String?) {}
    fun copyClipboardAction(copyText: String?, label: String?, msgText: String?) {}
    fun subscribeHeaderAction(subscribe: Boolean, headerTitle: String?) {}
    fun logoutAppAction() {}
    fun checkAudioAlertStatusAction() {}
    fun changeAudioAlertStatusAction(audioAlertState: Boolean) {}
    fun downloadImageAction(url: String) {}
    fun openSecuritySettingsAction() {}
    fun openLocationPermissionSettingPageAction() {}
    fun requestAnyFileAction(maxSize: Long?) {}
    fun changeFullscreenNotificationStateAction(fullscreenNotificationState: Boolean) {}
    fun hyperSdkInitAction(payload: JSONObject) {}
    fun hyperSdkPaymentProcessAction(payload: JSONObject, extraArgument: String?) {}
    fun hyperSdkInitStatusAction() {}
    fun hyperSdkTerminateAction() {}
    fun plotlineSdkEventAction(payload: JSONObject) {}
    fun onInitTpapSdkExistingUserAction() {}
    fun getReactivateStatusAction() {}
    fun getDevicebindingStatusAction() {}
    fun initiliseTPAPSDKAction(forceDeviceBinding: Boolean?, simSlotIndex: String?, operatorName: String?, mobile: String?, permission: JSONArray?) {}
    fun getProfileDetailsAction(nonce: String?) {}
    fun upiWrapperAction(title: String?, message: String?, params: JSONObject?, extras: JSONObject?, buttonText: String?) {}
    fun getListOfAccountsForABankAction(balance: String?, apiUrl: String?, bankUpiHandle: String?, token: String?, nonce: String?) {}
    fun addSelectedAccountAction(supported: JSONObject?, UPIURI: String?, ebaNo: String?, bankCode: String?) {}
    fun checkBalanceAction(account: JSONObject?) {}
    fun forgetUpiPinAction(payload: JSONObject?) {}
    fun changeUpiPinAction(account: JSONObject?) {}
    fun removeBankAccountAction(payloadObject: JSONObject?) {}
    fun deregisterProfileAction(nonce: String?) {}
    fun changePrimaryAccountAction(account: JSONObject?) {}
    fun mandateCreationAction(meta: JSONObject?, config: JSONObject?) {}
    fun reclaimFlowAction(payloadObject: JSONObject?) {}
    fun raiseComplaintAction(s2: String?, s3: String?, s4: String?) {}
    fun getRecentTransactionTimestampAction(limit: String?) {}
    fun searchTransactionsAction(searchByKeyword: String) {}
    fun getBindedMobileNumberAction() {}
    fun collectAuthAction(collect: JSONObject?, intent: JSONObject?, deviceToken: String?, bioMetricConfirmationMessage: String?) {}
    fun getPendingCollectRequestsAction(pageNo: Int?, pageSize: Int?) {}
    fun delinkUserAction(data: String?) {}
    fun setQrAsDeviceWallpaperAction(url: String?, byteArray: String?, isWithBytes: Boolean) {}
    fun cachFreeUpiPayAction(paymentSessionId: String) {}
    fun goToAppSettingsAction() {}
    fun directWhatsAppNumShareAction(number: String, message: String) {}
    fun interOperableSpeakerAction(onRamp: Boolean, isEnable: Boolean) {}
    fun autostartPermissionRedirectAction() {}
    fun globalNotificationPageRedirectAction() {}
    fun permissionStatusForIOAction() {}
    fun startIOSpeakerServiceAction(start: Boolean) {}
    fun accessAppLockAction(status: Boolean) {}
    fun currentStatusAccessLockAction() {}
    fun payUsingMufinPayAction(payload: JSONObject) {}
    fun recordOnePixelConsentActionAction(payload: JSONObject) {}
    fun fileUploadChooserAction(maxSize: Long?, allowedMimeTypes: JSONArray?, allowMultiple: Boolean?) {}
    fun simBindingChargeAndEarnAction() {}
    fun isSimBindingEnabledAction() {}
    fun addAppWidgetToHomeAction(appWidgetKey: String) {}
    fun cashFreeSubscriptionAction(subscriptionSessionId: String, subscriptionId: String) {}
    fun startVkycAction(url: String, redirectionUrlDomain: String, permissions: JSONArray) {}
    fun currentFullScreenNotificationStatusAction() {}
    fun accessFullScreenNotificationPermissionAction() {}
    fun closeMiniAppAction() {}
}
