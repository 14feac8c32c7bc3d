/*
 * Turns native results into JavaScript calls on the page shown in a WebView: each callback method
 * formats one fixed global function name and its arguments into a script string and hands it to
 * callJSMethod. Booleans and Ints are written as bare literals, a JSONArray as its JSON text, and
 * Strings between single quotes, some of them first passed through jsString. callJSMethod posts
 * the script to the WebView's UI thread, so callers may be on any thread, and drops the call after
 * logging when the WebView is null. evaluateInWebView instead runs a caller-built script at once
 * on the calling thread.
 */
package com.dorvavo.app2.websupport.generated

import android.webkit.WebView

import com.dorvavo.app2.helperPackages.utils.logOnFirebase

import org.json.JSONArray

/**
 * The class holds no state and every member lives in its companion object, so callers use
 * WebSupportCallback.name(...) without creating an instance.
 */
class WebSupportCallback {

    /**
     * Nothing is shared between calls: each method builds its script from its own arguments alone,
     * and scripts posted from one thread reach the page in the order they were posted.
     */
    companion object {

        /**
         * The link is placed between single quotes as given, so the caller must pass text with no
         * single quote, backslash or line break for the page to receive it unchanged.
         */
        fun callbackBranchReferralLink(webView: WebView?, link: String) {
            // The whole text is evaluated as script, so the leading "javascript:" parses as a
            // statement label and has no effect; only the call after it runs, and if the page
            // defines no global function of exactly this name the error stays inside the page and
            // nothing comes back here.
            callJSMethod( webView,"javascript: callbackBranchReferralLink('$link')" )
        }


        fun callbackBranchReferral(webView: WebView?, isReferralAttached: Boolean) {
            // A Kotlin Boolean interpolates as true or false, which are also JavaScript literals,
            // so passing true yields callbackBranchReferral(true) with a real boolean, not a
            // string.
            callJSMethod( webView,"javascript: callbackBranchReferral($isReferralAttached)" )
        }


        /**
         * No-argument callbacks like this one carry only the event itself; the page function is
         * called with an empty argument list.
         */
        fun returnedToTheApp(webView: WebView?) {
            callJSMethod( webView,"javascript: returnedToTheApp()" )
        }


        fun sendDeepLinkToJs(webView: WebView?, deeplink: String) {
            callJSMethod( webView,"javascript: sendDeepLinkToJs('${jsString(deeplink)}')" )
        }


        fun callbackRaiseComplaintSuccess(webView: WebView?, response: String) {
            // response is quoted as given, while the paired failure callback below escapes both of
            // its arguments through jsString.
            callJSMethod( webView,"javascript: callbackRaiseComplaintSuccess('$response')" )
        }


        fun callbackRaiseComplaintFailed(webView: WebView?, error: String, errorCode: String) {
            // Two quoted, escaped strings in the order error then errorCode; the page receives
            // both as strings even when the code looks numeric, so errorCode "401" arrives as
            // '401'.
            callJSMethod( webView,"javascript: callbackRaiseComplaintFailed('${jsString(error)}', '${jsString(errorCode)}')" )
        }


        fun callBackClosed(webView: WebView?) {
            callJSMethod( webView,"javascript: callBackClosed()" )
        }


        fun callBackPSPDialogInfo(webView: WebView?, closed: Boolean, pspDialogInfo: String) {
            // The boolean closed comes first as a bare literal, then pspDialogInfo as a quoted
            // string.
            callJSMethod( webView,"javascript: callBackPSPDialogInfo($closed, '$pspDialogInfo')" )
        }


        /**
         * Argument order is success, urlAvailable, imageStr; the image string, however long,
         * becomes part of the script text itself rather than being passed by reference.
         */
        fun callBackCamera(webView: WebView?, success: Boolean, urlAvailable: Boolean, imageStr: String) {
            callJSMethod( webView,"javascript: callBackCamera($success, $urlAvailable, '$imageStr')" )
        }


        fun callBackInternalCamera(webView: WebView?, success: Boolean, imageStr: String) {
            // Same shape as callBackCamera without the urlAvailable flag, so the page function
            // takes two arguments, not three.
            callJSMethod( webView,"javascript: callBackInternalCamera($success, '$imageStr')" )
        }


        fun callBackScanner(webView: WebView?, success: Boolean, urlAvailable: Boolean, qrString: String) {
            // The scanned text is escaped, so a QR payload holding a line break, such as "a" +
            // newline + "b", is written as a\nb in the script and reaches the page as the same
            // two-line string.
            callJSMethod( webView,"javascript: callBackScanner($success, $urlAvailable, '${jsString(qrString)}')" )
        }


        fun callBackShare(webView: WebView?, success: Boolean, closed: Boolean, shareInfo: String) {
            // callBackShare and callBackShareScreenShot build the same argument shape, two
            // booleans and one quoted string, and differ only in the page function they call.
            callJSMethod( webView,"javascript: callBackShare($success, $closed, '$shareInfo')" )
        }


        fun callBackShareScreenShot(webView: WebView?, success: Boolean, closed: Boolean, shareInfo: String) {
            callJSMethod( webView,"javascript: callBackShareScreenShot($success, $closed, '$shareInfo')" )
        }


        fun callbackDownloadImage(webView: WebView?, success: Boolean) {
            callJSMethod( webView,"javascript: callbackDownloadImage($success)" )
        }


        fun callBackLocationAccess(webView: WebView?, success: Boolean, closed: Boolean, data: String) {
            // data is placed between single quotes as given; callBackContactInfo below uses the
            // same three-argument shape but escapes its data.
            callJSMethod( webView,"javascript: callBackLocationAccess($success, $closed, '$data')" )
        }


        fun callbackOnFeedbackResult(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackOnFeedbackResult()" )
        }


        fun callbackOnSubscribeSmsSync(webView: WebView?, isSubscribed: Boolean, message: String) {
            // isSubscribed is a bare boolean and message a quoted string, so isSubscribed = true
            // with message "ok" yields callbackOnSubscribeSmsSync(true, 'ok').
            callJSMethod( webView,"javascript: callbackOnSubscribeSmsSync($isSubscribed, '$message')" )
        }


        fun whatsAppNumberShareCallback(webView: WebView?, showing: Boolean, message: String) {
            callJSMethod( webView,"javascript: whatsAppNumberShareCallback($showing, '$message')" )
        }


        fun appSettingsOpened(webView: WebView?) {
            callJSMethod( webView,"javascript: appSettingsOpened()" )
        }


        fun callBackContactInfo(webView: WebView?, success: Boolean, closed: Boolean, data: String) {
            callJSMethod( webView,"javascript: callBackContactInfo($success, $closed, '${jsString(data)}')" )
        }


        fun callBackappInfo(webView: WebView?, success: Boolean, appInfo: String) {
            // JavaScript names are case-sensitive, so the name in this string must match the
            // page's function character for character.
            callJSMethod( webView,"javascript: callBackappInfo($success, '$appInfo')" )
        }


        fun callbackSubscribeBackPressed(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackSubscribeBackPressed()" )
        }


        /**
         * status arrives as a boolean literal; onAudioAlertStatusCallback and the other
         * single-flag callbacks below follow the same pattern.
         */
        fun onSubscribePermissionCallback(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: onSubscribePermissionCallback($status)" )
        }


        fun cachfreeUpiPaymentSuccessCallback(webView: WebView?, success: String) {
            callJSMethod( webView,"javascript: cachfreeUpiPaymentSuccessCallback('$success')" )
        }


        fun cachfreeUpiPaymentFailedCallback(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: cachfreeUpiPaymentFailedCallback('$error')" )
        }


        fun onAudioAlertStatusCallback(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: onAudioAlertStatusCallback($status)" )
        }


        fun onAutostartPermissionCallback(webView: WebView?, error: String) {
            // The String named error is sent as one quoted argument; an empty string arrives as ''
            // rather than being left out.
            callJSMethod( webView,"javascript: onAutostartPermissionCallback('$error')" )
        }


        fun onIOSpeakerCallback(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onIOSpeakerCallback('$error')" )
        }


        fun callbackOnePixels(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackOnePixels($status)" )
        }


        fun callbackAccessedFullScreenNotification(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackAccessedFullScreenNotification($status)" )
        }


        fun callbackFullScreenNotificationStatus(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackFullScreenNotificationStatus($status)" )
        }


        fun callbackFullscreenNotification(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackFullscreenNotification($status)" )
        }


        fun callbackSharePdf(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackSharePdf($status)" )
        }


        fun onPosScannerSuccess(webView: WebView?, result: String) {
            // The scanner result is escaped through jsString, while the matching error callback
            // below places its text between quotes as given.
            callJSMethod( webView,"javascript: onPosScannerSuccess('${jsString(result)}')" )
        }


        fun onPosScannerError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onPosScannerError('$error')" )
        }


        fun onOpenMapSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: onOpenMapSuccess()" )
        }


        fun onOpenMapError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onOpenMapError('$error')" )
        }


        /**
         * The get and set app-lock callbacks each report a single boolean to separate page
         * functions.
         */
        fun callbackGetAppLock(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackGetAppLock($status)" )
        }


        fun callbackSetAppLock(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackSetAppLock($status)" )
        }


        fun onOpenDialerSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: onOpenDialerSuccess()" )
        }


        fun onOpenDialerError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onOpenDialerError('$error')" )
        }


        fun onPspFetched(webView: WebView?, data: String) {
            // data is quoted as given; onPspFetchedFailed uses the same one-string shape, so the
            // page tells success from failure only by which function is called.
            callJSMethod( webView,"javascript: onPspFetched('$data')" )
        }


        fun onPspFetchedFailed(webView: WebView?, data: String) {
            callJSMethod( webView,"javascript: onPspFetchedFailed('$data')" )
        }


        fun cashfreeSubscriptionVerifyCallback(webView: WebView?, response: String) {
            callJSMethod( webView,"javascript: cashfreeSubscriptionVerifyCallback('$response')" )
        }


        fun cashfreeSubscriptionFailureCallback(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: cashfreeSubscriptionFailureCallback('$error')" )
        }


        fun callbackSelectedContactInfo(webView: WebView?, success: Boolean, data: String) {
            // success is a bare boolean and data is escaped, so data "it's" gives
            // callbackSelectedContactInfo(true, 'it\'s') and the page sees it's.
            callJSMethod( webView,"javascript: callbackSelectedContactInfo($success, '${jsString(data)}')" )
        }


        fun callbackPermissionFailure(webView: WebView?, shouldRedirectToAppSettings: Boolean, empty: String) {
            // The parameter named empty is still sent as the second, quoted argument; whatever
            // text the caller passes reaches the page.
            callJSMethod( webView,"javascript: callbackPermissionFailure($shouldRedirectToAppSettings, '$empty')" )
        }


        fun callbackOnSubscribeBackButton(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: callbackOnSubscribeBackButton($status)" )
        }


        fun onRequestFilesSuccess(webView: WebView?, fileList: JSONArray) {
            // JSONArray.toString() produces JSON text such as ["a.pdf","b.png"], inserted without
            // quotes, so the page receives an actual array; JSON's own string escaping keeps
            // quotes inside names from ending the script early.
            callJSMethod( webView,"javascript: onRequestFilesSuccess($fileList)" )
        }


        fun onRequestFilesError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onRequestFilesError('$error')" )
        }


        fun onRequestAnyFileSuccess(webView: WebView?, fileName: String, base64: String) {
            // Standard Base64 text uses only letters, digits, '+', '/' and '=', none of which end
            // a single-quoted string; fileName comes first and is placed between quotes as given.
            callJSMethod( webView,"javascript: onRequestAnyFileSuccess('$fileName', '$base64')" )
        }


        fun onRequestAnyFileError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onRequestAnyFileError('$error')" )
        }


        fun callbackFileSuccess(webView: WebView?, fileStream: String, fileName: String) {
            // Argument order here is fileStream then fileName, the reverse of
            // onRequestAnyFileSuccess, so each page function must read its parameters in its own
            // order.
            callJSMethod( webView,"javascript: callbackFileSuccess('$fileStream', '$fileName')" )
        }


        fun callbackFileFailed(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackFileFailed()" )
        }


        fun appWidgetPinned(webView: WebView?, success: Boolean) {
            callJSMethod( webView,"javascript: appWidgetPinned($success)" )
        }


        fun onCheckPermissionsStatus(webView: WebView?, permissionStatusList: String) {
            // Although named a list, the status arrives as a quoted string, not an array; any
            // structure in it must be parsed by the page, unlike onRequestFilesSuccess, which
            // injects an array literal.
            callJSMethod( webView,"javascript: onCheckPermissionsStatus('$permissionStatusList')" )
        }


        fun onPlotlineSdkCallback(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: onPlotlineSdkCallback($status)" )
        }


        fun callbackPhoneVerificationInfo(webView: WebView?, status: Boolean, data: String) {
            // Flag-first shape: status as a bare boolean, then data as a quoted string.
            callJSMethod( webView,"javascript: callbackPhoneVerificationInfo($status, '$data')" )
        }


        fun callbackUPIWrapperSuccess(webView: WebView?, response: String) {
            callJSMethod( webView,"javascript: callbackUPIWrapperSuccess('$response')" )
        }


        fun callbackUPIWrapperFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackUPIWrapperFailed('$error', '$errorCode')" )
        }


        fun callbackAuthenticateApp(webView: WebView?, status: Boolean, data: String) {
            callJSMethod( webView,"javascript: callbackAuthenticateApp($status, '$data')" )
        }


        fun onInitSdkStatusUpdated(webView: WebView?, state: String, error: String, errorCode: String) {
            // Three quoted strings in the order state, error, errorCode; a call still sends all
            // three, so empty error fields arrive as '' and '' after the state.
            callJSMethod( webView,"javascript: onInitSdkStatusUpdated('$state', '$error', '$errorCode')" )
        }


        fun callbackOtpAutoreadTimeout(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackOtpAutoreadTimeout()" )
        }


        fun callbackOtpSuccess(webView: WebView?, otp: String) {
            // The OTP is sent quoted, so leading zeros survive: otp "0123" arrives as '0123',
            // whereas a bare number literal would reach the page as 123.
            callJSMethod( webView,"javascript: callbackOtpSuccess('$otp')" )
        }


        fun callbackOtpError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackOtpError('$error')" )
        }


        fun callbackAppsignForInitOtpAutoread(webView: WebView?, appSign: String) {
            callJSMethod( webView,"javascript: callbackAppsignForInitOtpAutoread('$appSign')" )
        }


        fun callbackAppsflyerReferralLink(webView: WebView?, link: String) {
            callJSMethod( webView,"javascript: callbackAppsflyerReferralLink('$link')" )
        }


        fun callbackAppsflyerReferral(webView: WebView?, isReferralAttached: Boolean) {
            callJSMethod( webView,"javascript: callbackAppsflyerReferral($isReferralAttached)" )
        }


        fun onExistingUserSDKInitialisedSFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onExistingUserSDKInitialisedSFailed('$error', '$errorCode')" )
        }


        fun onExistingUserSDKInitialisedSuccess(webView: WebView?, details: String) {
            callJSMethod( webView,"javascript: onExistingUserSDKInitialisedSuccess('$details')" )
        }


        fun onSDKInitialised(webView: WebView?, status: Boolean, profileId: String) {
            // status is a bare boolean and profileId a quoted string.
            callJSMethod( webView,"javascript: onSDKInitialised($status, '$profileId')" )
        }


        fun onDeregisterProfileFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onDeregisterProfileFailed('$error', '$errorCode')" )
        }


        fun onDeregisterProfileSuccessful(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: onDeregisterProfileSuccessful($status)" )
        }


        fun onCopyClipboardError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onCopyClipboardError('$error')" )
        }


        fun onCopyClipboardSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: onCopyClipboardSuccess()" )
        }


        fun callbackMessageSent(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackMessageSent()" )
        }


        fun callbackMessageFailed(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackMessageFailed('$error')" )
        }


        fun callbackRemoveAccountSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackRemoveAccountSuccess()" )
        }


        fun callbackRemoveAccountFailed(webView: WebView?, error: String, errorCode: String) {
            // Like most failure callbacks in this class, this sends error then errorCode as two
            // quoted strings placed as given.
            callJSMethod( webView,"javascript: callbackRemoveAccountFailed('$error', '$errorCode')" )
        }


        fun callbackSetQrWallpaperSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackSetQrWallpaperSuccess()" )
        }


        fun callbackSetQrWallpaperError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackSetQrWallpaperError('$error')" )
        }


        fun callbackCLRequestSubmitted(webView: WebView?, data: String) {
            callJSMethod( webView,"javascript: callbackCLRequestSubmitted('$data')" )
        }


        fun callbackVkycSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackVkycSuccess()" )
        }


        fun callbackVkycFailed(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackVkycFailed('$error')" )
        }


        fun onListOfAccountsFetchedSuccessfully(webView: WebView?, fromLogout: Boolean, accountData: String) {
            // fromLogout is a bare boolean and accountData is escaped through jsString, so account
            // text holding quotes or line breaks arrives unchanged.
            callJSMethod( webView,"javascript: onListOfAccountsFetchedSuccessfully($fromLogout, '${jsString(accountData)}')" )
        }


        fun onListOfAccountsFetchFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onListOfAccountsFetchFailed('$error', '$errorCode')" )
        }


        fun onInAppReviewSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: onInAppReviewSuccess()" )
        }


        fun onInAppReviewError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: onInAppReviewError('$error')" )
        }


        fun callbackIONotificationPermissionSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackIONotificationPermissionSuccess()" )
        }


        fun callbackRecentTransactionTimestampSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackRecentTransactionTimestampSuccess()" )
        }


        fun callbackRecentTransactionTimestampError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackRecentTransactionTimestampError('$error')" )
        }


        fun callbackMandateSuccess(webView: WebView?, details: String) {
            callJSMethod( webView,"javascript: callbackMandateSuccess('$details')" )
        }


        fun callbackMandateFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackMandateFailed('$error', '$errorCode')" )
        }


        fun callbackDelinkUserSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackDelinkUserSuccess()" )
        }


        fun callbackDelinkUserFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackDelinkUserFailed('$error', '$errorCode')" )
        }


        fun callbackWhatsAppShareSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackWhatsAppShareSuccess()" )
        }


        fun callbackWhatsAppShareFailed(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackWhatsAppShareFailed('$error')" )
        }


        fun callbackOtherAppShareSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackOtherAppShareSuccess()" )
        }


        fun callbackOtherAppShareFailed(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackOtherAppShareFailed('$error')" )
        }


        fun callbackGetBindedMobileSuccess(webView: WebView?, mobile: String) {
            callJSMethod( webView,"javascript: callbackGetBindedMobileSuccess('$mobile')" )
        }


        fun callbackGetBindedMobileFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackGetBindedMobileFailed('$error', '$errorCode')" )
        }


        fun callbackGetPendingCollectAPISuccess(webView: WebView?, txnDetails: String) {
            callJSMethod( webView,"javascript: callbackGetPendingCollectAPISuccess('$txnDetails')" )
        }


        fun callbackGetPendingCollectAPIFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackGetPendingCollectAPIFailed('$error', '$errorCode')" )
        }


        fun onAccountAddedSuccessfully(webView: WebView?, success: Boolean) {
            callJSMethod( webView,"javascript: onAccountAddedSuccessfully($success)" )
        }


        fun onAccountAddFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onAccountAddFailed('$error', '$errorCode')" )
        }


        fun callbackCollectAuthSuccess(webView: WebView?, txnDetails: String) {
            callJSMethod( webView,"javascript: callbackCollectAuthSuccess('$txnDetails')" )
        }


        fun callbackCollectAuthFailed(webView: WebView?, txnID: String, error: String, errorCode: String) {
            // Three quoted strings with the transaction id first, then error and errorCode.
            callJSMethod( webView,"javascript: callbackCollectAuthFailed('$txnID', '$error', '$errorCode')" )
        }


        fun onProfileDetailsFetchedSuccessfully(webView: WebView?, profileDetails: String) {
            callJSMethod( webView,"javascript: onProfileDetailsFetchedSuccessfully('$profileDetails')" )
        }


        fun onProfileDetailsFetchFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onProfileDetailsFetchFailed('$error', '$errorCode')" )
        }


        fun onReactivateStatusFetchedSuccessfully(webView: WebView?, state: String, reactivateStatus: Boolean) {
            // Here the quoted string comes first and the boolean second, the reverse of the
            // flag-first order most methods in this class use.
            callJSMethod( webView,"javascript: onReactivateStatusFetchedSuccessfully('$state', $reactivateStatus)" )
        }


        fun onReactivateStatusFetchFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onReactivateStatusFetchFailed('$error', '$errorCode')" )
        }


        fun onDeviceBindStatusFetchedSuccessfully(webView: WebView?, canLink: Boolean, simDetails: String) {
            // canLink is a bare boolean followed by simDetails as a quoted string.
            callJSMethod( webView,"javascript: onDeviceBindStatusFetchedSuccessfully($canLink, '$simDetails')" )
        }


        fun onDeviceBindStatusFetchFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: onDeviceBindStatusFetchFailed('$error', '$errorCode')" )
        }


        fun callbackChangePrimaryAccountSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackChangePrimaryAccountSuccess()" )
        }


        fun callbackChangePrimaryAccountFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackChangePrimaryAccountFailed('$error', '$errorCode')" )
        }


        fun callbackChangePinSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackChangePinSuccess()" )
        }


        fun callbackChangePinFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackChangePinFailed('$error', '$errorCode')" )
        }


        fun callbackReclaimSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackReclaimSuccess()" )
        }


        fun callbackReclaimFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackReclaimFailed('$error', '$errorCode')" )
        }


        fun callbackForgetPinFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackForgetPinFailed('$error', '$errorCode')" )
        }


        fun callbackForgetPinSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackForgetPinSuccess()" )
        }


        fun callbackCheckBalanceFailed(webView: WebView?, error: String, errorCode: String) {
            callJSMethod( webView,"javascript: callbackCheckBalanceFailed('$error', '$errorCode')" )
        }


        fun callbackCheckBalanceSuccess(webView: WebView?, amount: String) {
            // amount is sent quoted, so the page receives text such as '1250.50' and must convert
            // it itself if it needs a number.
            callJSMethod( webView,"javascript: callbackCheckBalanceSuccess('$amount')" )
        }


        fun callbackHyperSdkInit(webView: WebView?, status: Int) {
            // The Int is written as a bare number literal: status 2 gives callbackHyperSdkInit(2),
            // and -1 gives callbackHyperSdkInit(-1), both valid calls.
            callJSMethod( webView,"javascript: callbackHyperSdkInit($status)" )
        }


        fun callbackHyperSdkInitStatus(webView: WebView?, status: Int) {
            // Same number-literal shape as callbackHyperSdkInit but aimed at a separate page
            // function.
            callJSMethod( webView,"javascript: callbackHyperSdkInitStatus($status)" )
        }


        fun callbackHyperSdkPaymentError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackHyperSdkPaymentError('$error')" )
        }


        fun callbackHyperSdkPaymentSuccess(webView: WebView?, response: String) {
            callJSMethod( webView,"javascript: callbackHyperSdkPaymentSuccess('$response')" )
        }


        fun callbackHyperTerminate(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackHyperTerminate()" )
        }


        fun callbackMufinPayError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackMufinPayError('$error')" )
        }


        fun callbackMufinPaySuccess(webView: WebView?, response: String) {
            callJSMethod( webView,"javascript: callbackMufinPaySuccess('$response')" )
        }


        fun cashfreeSdkInitCallback(webView: WebView?, status: Boolean) {
            callJSMethod( webView,"javascript: cashfreeSdkInitCallback($status)" )
        }


        fun callbackSearchTransactionsData(webView: WebView?, data: String) {
            callJSMethod( webView,"javascript: callbackSearchTransactionsData('$data')" )
        }


        fun callbackSearchTransactionsError(webView: WebView?, error: String) {
            callJSMethod( webView,"javascript: callbackSearchTransactionsError('$error')" )
        }


        fun callbackBpPostNotificationPermissionStatus(webView: WebView?, success: Boolean) {
            // The callbacks from here down to callbackBpSimBindingEnabled take two shapes: status
            // callbacks with one boolean, and success or failure callbacks with no arguments.
            callJSMethod( webView,"javascript: callbackBpPostNotificationPermissionStatus($success)" )
        }

        fun callbackBpSpecialNotificationPermissionStatus(webView: WebView?, success: Boolean) {
            callJSMethod( webView,"javascript: callbackBpSpecialNotificationPermissionStatus($success)" )
        }

        fun callbackBpPostNotificationPermissionSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackBpPostNotificationPermissionSuccess()" )
        }

        fun callbackBpPostNotificationPermissionFailure(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackBpPostNotificationPermissionFailure()" )
        }

        fun callbackBpSimBindingSuccess(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackBpSimBindingSuccess()" )
        }

        fun callbackBpSimBindingFailure(webView: WebView?) {
            callJSMethod( webView,"javascript: callbackBpSimBindingFailure()" )
        }

        fun callbackBpSimBindingEnabled(webView: WebView?, success: Boolean) {
            callJSMethod( webView,"javascript: callbackBpSimBindingEnabled($success)" )
        }



        /**
         * error may be null; Kotlin's string template renders null as the four letters null, so
         * the page receives the string 'null', not a JavaScript null.
         */
        fun onPspLongPressedErrorReceived(webView: WebView?, error: String?) {
            callJSMethod( webView,"javascript: onPspLongPressedErrorReceived('$error')" )
        }

        /** [text] to stand inside a single-quoted script string: backslashes, quotes and line breaks are escaped. */
        private fun jsString(text: String) = text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
            .replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")

        /**
         * Runs whatever script the caller supplies, without the function name or "javascript:"
         * text the callbacks add, and without posting, so under Android's WebView rules it must be
         * called on the UI thread; unlike callJSMethod, a null WebView is skipped without logging.
         */
        fun evaluateInWebView(webView: WebView?, script: String?) {
            // The safe call checks webView first, so with a null WebView the argument is never
            // evaluated; with a WebView but a null script, the elvis return leaves the method
            // before evaluateJavascript runs, and the null result callback discards any value.
            webView?.evaluateJavascript(script ?: return, null)
        }

        /**
         * Single delivery point for every callback method above, and public so other code can send
         * its own script the same way; it returns before the script runs and passes no result
         * back.
         */
        fun callJSMethod(webView: WebView?, script: String) {
            if (webView == null) {
                // The IllegalArgumentException is built only to be handed to logOnFirebase, never
                // thrown, and no script runs for this call.
                logOnFirebase(IllegalArgumentException("null webview in callJSMethod"))
                return
            }
            // post queues the evaluation on the WebView's UI thread, which evaluateJavascript
            // requires, so this works from background threads; the null result callback means any
            // value the page function returns is discarded.
            webView.post { webView.evaluateJavascript(script, null) }
        }
    }
}
