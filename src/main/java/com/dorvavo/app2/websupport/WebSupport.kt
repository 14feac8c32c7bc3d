/*
 * Declares the callable operations of a web-support bridge as one class. Each method takes no
 * arguments, returns Unit and has an empty body. Calling one has no effect and changes no state,
 * so methods can be called in any order and any number of times. The class keeps no fields and
 * does not refer to WebSupportEvent, WebSupportEventListener or WebSupportHelper.
 */
package com.dorvavo.app2.websupport

class WebSupport {
    fun logoutApp() {}

    fun appInfo() {}

    fun refreshHome() {}

    fun getProfileDetails() {}

    fun getBindedMobileNumber() {}

    fun checkBalance() {}

    fun upiWrapper() {}

    fun initOtpReader() {}

    fun contactSelect() {}

    fun autostartPermissionRedirect() {}

    fun launchScanner() {}

    fun cachFreeUpiPay() {}

    fun shareUrlWhatsApp() {}

    fun addAppWidgetToHome() {}

    fun recordOnePixelConsentAction() {}

    fun copyClipboard() {}

    fun messageShare() {}

    fun getReactivateStatus() {}

    fun getDevicebindingStatus() {}

    fun delinkUser() {}

    fun contactsInfo() {}

    fun deregisterProfile() {}

    fun plotlineSdkEvent() {}

    fun openMap() {}

    fun openSecuritySettings() {}

    fun isSimBindingEnabled() {}

    /**
     * showLoader and hideLoader are not paired or counted, so repeated or unmatched calls have no
     * effect.
     */
    fun showLoader() {}

    fun bankDetails() {}

    fun collectAuth() {}

    fun branchShare() {}

    fun deeplink() {}

    fun deeplinkForResult() {}

    fun openUpiIntent() {}

    fun cashFreeSubscription() {}

    fun phoneVerificationInfo() {}

    fun simBindingChargeAndEarn() {}

    fun screenLock() {}

    fun grantPermissions() {}

    fun hideLoader() {}

    fun initiliseTPAPSDK() {}

    /**
     * Although the names suggest hyperSdkInit comes before hyperSdkPaymentProcess,
     * hyperSdkInitStatus and hyperSdkTerminate, nothing here enforces that order, and none of the
     * four keeps state between calls.
     */
    fun hyperSdkInit() {}

    fun hyperSdkPaymentProcess() {}

    fun hyperSdkTerminate() {}

    fun hyperSdkInitStatus() {}

    fun sendPspResponse() {}

    fun getPendingCollectRequests() {}

    fun addSelectedAccount() {}

    fun mandateCreation() {}

    fun searchTransactions() {}

    fun removeBankAccount() {}

    fun getListOfAccountsForABank() {}

    fun changeUpiPin() {}

    fun accessAppLock() {}

    fun forgetUpiPin() {}

    fun currentStatusAccessLock() {}

    fun currentFullScreenNotificationStatus() {}

    fun changePrimaryAccount() {}

    fun externalLink() {}

    fun appsflyerShare() {}

    fun setQrAsDeviceWallpaper() {}

    fun subscribePermissions() {}

    fun checkPermissionStatus() {}

    fun initSmsSync() {}

    fun subscribeHeader() {}

    fun subscribeBackButton() {}

    fun goToAppSettings() {}

    fun reclaimFlow() {}

    fun shareOnOtherApp() {}

    fun accessFullScreenNotificationPermission() {}

    fun onInitTpapSdkExistingUser() {}

    fun permissionStatusForIO() {}

    fun getRecentTransactionTimestamp() {}

    fun startIOSpeakerService() {}

    fun requestFile() {}

    fun requestAnyFile() {}

    fun shareUrlOtherApp() {}

    fun closeActivity() {}

    fun payUsingMufinPay() {}

    fun unableToParse() {}

    fun openLocationPermissionSettingPage() {}

    fun onUpiCLRequestSubmitted() {}

    fun contactsByString() {}

    fun changeFullscreenNotificationState() {}

    fun fetchLocation() {}

    fun shareScreenshot() {}

    fun downloadShareFile() {}

    fun openPspDialog() {}

    fun sendSms() {}

    /**
     * internalCamera, frontCamera and backCamera do not call WebSupportHelper.capturePhotoCamera,
     * so no permission check or camera intent follows from them.
     */
    fun internalCamera() {}

    fun frontCamera() {}

    fun backCamera() {}

    fun fileUploadChooser() {}

    fun openPosScanner() {}

    fun startVkyc() {}

    fun checkAudioAlertStatus() {}

    fun changeAudioAlertStatus() {}

    fun openInAppReview() {}

    fun openDialer() {}

    fun raiseComplaint() {}

    fun jsEvents() {}

    fun globalNotificationPageRedirect() {}

    fun subscribeSmsSync() {}

    fun directWhatsAppNumShare() {}

    fun downloadImage() {}

    fun interOperableSpeaker() {}
}
