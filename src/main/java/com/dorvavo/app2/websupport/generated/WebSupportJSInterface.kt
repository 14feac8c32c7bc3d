/*
 * Bridges a WebView page to native code: the page calls nativeSupport with a JSON string, which is
 * parsed, dispatched on its integer "key" field, and turned into one call on the
 * WebSupportListener passed to the constructor. Seven private getters each read a single field and
 * turn any lookup or type failure into a logged exception and a null. Each branch that reads
 * fields then decides, field by field, whether a null aborts the call through ?: return or is
 * handed to the listener. The class keeps no state besides the listener, so calls are independent
 * and need no particular order.
 */
package com.dorvavo.app2.websupport.generated

import android.webkit.JavascriptInterface

import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException

import java.io.UnsupportedEncodingException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebSupportJSInterface(private val listener: WebSupportListener) {

    /**
     * Returns the field as text, or null when the key is absent. getString also converts
     * non-string values, so {"deeplink": 5} yields "5" rather than null.
     */
    private fun getStringValue(jsonObject: JSONObject, paramKey: String): String? {
        return try {
            jsonObject.getString(paramKey)
        } catch (error: java.lang.Exception) {
            // Every failed read is handed to logOnFirebase before null is returned, including
            // reads of optional fields, so {"key":3} without maxSize still produces one logged
            // exception.
            error.logOnFirebase()
            null
        }
    }

    /**
     * getBoolean accepts true/false literals and the strings "true" or "false" in any letter case;
     * anything else, such as 1 or "yes", throws and becomes null.
     */
    private fun getBooleanValue(jsonObject: JSONObject, paramKey: String): Boolean? {
        return try {
            jsonObject.getBoolean(paramKey)
        } catch (error: java.lang.Exception) {
            error.logOnFirebase()
            null
        }
    }

    /**
     * getInt accepts numbers and numeric strings and truncates fractions, so 12.9 and "12.9" both
     * give 12.
     */
    private fun getIntValue(jsonObject: JSONObject, paramKey: String): Int? {
        return try {
            jsonObject.getInt(paramKey)
        } catch (error: java.lang.Exception) {
            error.logOnFirebase()
            null
        }
    }

    /**
     * Uses the same coercion as getIntValue but produces a Long, so {"maxSize": "5000"} gives
     * 5000L.
     */
    private fun getLongValue(jsonObject: JSONObject, paramKey: String): Long? {
        return try {
            jsonObject.getLong(paramKey)
        } catch (error: java.lang.Exception) {
            error.logOnFirebase()
            null
        }
    }

    /**
     * Reads a number or a numeric string as a Double, with the same null-on-failure contract as
     * the other getters.
     */
    private fun getDoubleValue(jsonObject: JSONObject, paramKey: String): Double? {
        return try {
            jsonObject.getDouble(paramKey)
        } catch (error: java.lang.Exception) {
            error.logOnFirebase()
            null
        }
    }

    /**
     * Succeeds only when the field holds a nested JSON object. A string that contains JSON text,
     * such as "{}", is not parsed and yields null.
     */
    private fun getJSONObjectValue(jsonObject: JSONObject, paramKey: String): JSONObject? {
        return try {
            jsonObject.getJSONObject(paramKey)
        } catch (error: java.lang.Exception) {
            error.logOnFirebase()
            null
        }
    }

    /**
     * Likewise needs a real JSON array; a comma-separated string or a single scalar value yields
     * null.
     */
    private fun getJSONArrayValue(jsonObject: JSONObject, paramKey: String): JSONArray? {
        return try {
            jsonObject.getJSONArray(paramKey)
        } catch (error: java.lang.Exception) {
            error.logOnFirebase()
            null
        }
    }

    @JavascriptInterface
    @Throws(CFInvalidArgumentException::class, UnsupportedEncodingException::class, JSONException::class)
    fun nativeSupport(jsObjStr: String) {
        // Malformed input, such as a truncated {"key":2, throws JSONException here. Unlike the
        // field reads below, this exception is not caught in this method.
        val data = JSONObject(jsObjStr)
        // A missing or non-numeric key ends the call before the listener is touched. A string key
        // like "9" still reaches branch 9 through getInt's coercion.
        val key = getIntValue(data, "key") ?: return
        // There is no else branch, so a key with no case, such as 5 or 7, returns silently. Case
        // order does not matter because each constant appears once; for example, 166 follows 168
        // and 29 precedes 21.
        when (key) {
            1 -> {
                listener.closeActivityAction()
            }
            2 -> {
                // Required fields end with ?: return. {"key":2} without a deeplink logs the failed
                // read and skips deeplinkAction entirely.
                val deeplink = getStringValue(data, "deeplink") ?: return
                listener.deeplinkAction(deeplink)
            }
            3 -> {
                // Optional fields are passed through as null. {"key":3} calls
                // frontCameraAction(null), leaving the no-size case to the listener.
                val maxSize = getLongValue(data, "maxSize") 
                listener.frontCameraAction(maxSize)
            }
            4 -> {
                val maxSize = getLongValue(data, "maxSize") 
                listener.backCameraAction(maxSize)
            }
            6 -> {
                listener.appInfoAction()
            }
            8 -> {
                val url = getStringValue(data, "url") ?: return
                listener.externalLinkAction(url)
            }
            9 -> {
                val eventName = getStringValue(data, "event") ?: return
                // event is required but event_params is optional. A page that sends the params as
                // a JSON string instead of an object gets null params.
                val eventParams = getJSONObjectValue(data, "event_params")
                listener.jsEventsAction(eventName, eventParams)
            }
            12 -> {
                listener.fetchLocationAction()
            }
            14 -> {
                val scannerText = getStringValue(data, "scannerText") 
                val screenType = getStringValue(data, "screenType") 
                listener.launchScannerAction(scannerText, screenType)
            }
            15 -> {
                // The listener arguments are positional: byteArray goes first, url second and
                // message third, so this order must match shareOnOtherAppAction's parameter list.
                val image = getStringValue(data, "byteArray") 
                val message = getStringValue(data, "url") 
                val shareText = getStringValue(data, "message") 
                listener.shareOnOtherAppAction(image, message, shareText)
            }
            16 -> {
                listener.contactsInfoAction()
            }
            17 -> {
                val filter = getStringValue(data, "contact_string") ?: return
                listener.contactsByStringAction(filter)
            }
            18 -> {
                // Reads stop at the first missing field. If message is absent, screenName and
                // shareOn are never read, only one failure is logged, and the listener is not
                // called.
                val screenShot = getStringValue(data, "message") ?: return
                val shareText = getStringValue(data, "screenName") ?: return
                val shareOn = getStringValue(data, "shareOn") ?: return
                listener.shareScreenshotAction(screenShot, shareText, shareOn)
            }
            20 -> {
                val title = getStringValue(data, "title") 
                val msg = getStringValue(data, "description") 
                listener.screenLockAction(title, msg)
            }
            29 -> {
                // The optional shareOn sits between required fields.
                // {"key":29,"url":"u","type":"t","fileName":"f"} still reaches
                // downloadShareFileAction with shareOn null, while omitting fileName aborts the
                // call.
                val base64Image = getStringValue(data, "url") ?: return
                val shareOn = getStringValue(data, "shareOn") 
                val type = getStringValue(data, "type") ?: return
                val fileName = getStringValue(data, "fileName") ?: return
                listener.downloadShareFileAction(base64Image, shareOn, type, fileName)
            }
            21 -> {
                val message = getStringValue(data, "message") 
                listener.messageShareAction(message)
            }
            23 -> {
                listener.phoneVerificationInfoAction()
            }
            24 -> {
                val deeplink = getStringValue(data, "deeplink") ?: return
                listener.deeplinkForResultAction(deeplink)
            }
            25 -> {
                listener.contactSelectAction()
            }
            30 -> {
                // A missing subscribeBack is passed on as null rather than aborting, unlike
                // is_retry for key 45.
                val subscribeBack = getBooleanValue(data, "subscribeBack") 
                listener.subscribeBackButtonAction(subscribeBack)
            }
            45 -> {
                // showLoaderAction needs is_retry and is skipped without it. An explicit false
                // still passes, because ?: return only reacts to null.
                val isRetry = getBooleanValue(data, "is_retry") ?: return
                listener.showLoaderAction(isRetry)
            }
            46 -> {
                listener.hideLoaderAction()
            }
            22 -> {
                // upi_intent is required, while feature_name may arrive as null.
                val pspUrl = getStringValue(data, "upi_intent") ?: return
                val feature = getStringValue(data, "feature_name") 
                listener.openPspDialogAction(pspUrl, feature)
            }
            28 -> {
                val channel = getStringValue(data, "channel") 
                val message = getStringValue(data, "message") 
                val linkOnly = getBooleanValue(data, "link_only") 
                listener.branchShareAction(channel, message, linkOnly)
            }
            38 -> {
                val channel = getStringValue(data, "channel") 
                val message = getStringValue(data, "message") 
                val linkOnly = getBooleanValue(data, "link_only") 
                // Takes the same optional fields as key 28, but referral_code is required. Without
                // it the share call is dropped even when channel and message are present.
                val referralCode = getStringValue(data, "referral_code") ?: return
                listener.appsflyerShareAction(channel, message, linkOnly, referralCode)
            }
            33 -> {
                val lapseTime = getLongValue(data, "lapseTime") 
                listener.initOtpReaderAction(lapseTime)
            }
            35 -> {
                val apiCodes = getJSONArrayValue(data, "apiCodes") 
                // An absent apiCodes arrives as null, while an empty array arrives as an empty
                // JSONArray, so the listener can tell the two apart.
                listener.refreshHomeAction(apiCodes)
            }
            36 -> {
                // The bank payload must be a nested object under data; anything else drops the
                // call.
                val bankData = getJSONObjectValue(data, "data") ?: return
                listener.bankDetailsAction(bankData)
            }
            37 -> {
                val permissions = getJSONArrayValue(data, "permissions") ?: return
                listener.subscribePermissionsAction(permissions)
            }
            // 404 is handled like any other branch. It runs only when the page itself sends 404,
            // never because parsing here failed, since failures above either return or throw.
            404 -> {
                listener.unableToParseAction()
            }
            41 -> {
                val contactNumber = getStringValue(data, "contactNumber") ?: return
                val message = getStringValue(data, "message") ?: return
                listener.sendSmsAction(contactNumber, message)
            }
            42 -> {
                val message = getStringValue(data, "url") 
                val shareText = getStringValue(data, "text") 
                listener.shareUrlWhatsAppAction(message, shareText)
            }
            44 -> {
                val message = getStringValue(data, "url") 
                val shareText = getStringValue(data, "text") 
                listener.shareUrlOtherAppAction(message, shareText)
            }
            47 -> {
                val mobile = getStringValue(data, "mobile") 
                listener.openDialerAction(mobile)
            }
            49 -> {
                // getIntValue truncates here too, so a type of 2.5 arrives as 2.
                val type = getIntValue(data, "type") 
                listener.openPosScannerAction(type)
            }
            43 -> {
                val maxSize = getLongValue(data, "maxSize") 
                listener.requestFileAction(maxSize)
            }
            48 -> {
                // latitude, longitude, zoom and the other map fields are read as text, so numeric
                // JSON values arrive in string form; 12.97 becomes "12.97".
                val lang = getStringValue(data, "latitude") 
                val lng = getStringValue(data, "longitude") 
                val label = getStringValue(data, "label") 
                val zoom = getStringValue(data, "zoom") 
                val address = getStringValue(data, "address") 
                listener.openMapAction(lang, lng, label, zoom, address)
            }
            50 -> {
                listener.initSmsSyncAction()
            }
            51 -> {
                listener.subscribeSmsSyncAction()
            }
            52 -> {
                // Keys 52 and 53 read the same required permissions array but call different
                // listener methods.
                val permissions = getJSONArrayValue(data, "permissions") ?: return
                listener.grantPermissionsAction(permissions)
            }
            53 -> {
                val permissions = getJSONArrayValue(data, "permissions") ?: return
                listener.checkPermissionStatusAction(permissions)
            }
            54 -> {
                listener.openInAppReviewAction()
            }
            55 -> {
                // cameraType is a required int, while maxSize stays optional.
                val type = getIntValue(data, "cameraType") ?: return
                val maxSize = getLongValue(data, "maxSize") 
                listener.internalCameraAction(type, maxSize)
            }
            56 -> {
                val contacts = getJSONArrayValue(data, "data") 
                listener.sendPspResponseAction(contacts)
            }
            57 -> {
                val intentScheme = getStringValue(data, "data") 
                listener.openUpiIntentAction(intentScheme)
            }
            61 -> {
                val textToCopy = getStringValue(data, "copyText") 
                val label = getStringValue(data, "label") 
                val message = getStringValue(data, "msgText") 
                listener.copyClipboardAction(textToCopy, label, message)
            }
            62 -> {
                // A false shouldHeaderVisible is a real value and passes the check; only a missing
                // or non-boolean field aborts. heading may be null.
                val isVisible = getBooleanValue(data, "shouldHeaderVisible") ?: return
                val screenName = getStringValue(data, "heading") 
                listener.subscribeHeaderAction(isVisible, screenName)
            }
            63 -> {
                listener.logoutAppAction()
            }
            64 -> {
                listener.checkAudioAlertStatusAction()
            }
            65 -> {
                val isEnable = getBooleanValue(data, "isTtsEnable") ?: return
                listener.changeAudioAlertStatusAction(isEnable)
            }
            58 -> {
                val url = getStringValue(data, "url") ?: return
                listener.downloadImageAction(url)
            }
            67 -> {
                listener.openSecuritySettingsAction()
            }
            69 -> {
                listener.openLocationPermissionSettingPageAction()
            }
            70 -> {
                val maxSize = getLongValue(data, "maxSize") 
                listener.requestAnyFileAction(maxSize)
            }
            75 -> {
                val isEnable = getBooleanValue(data, "isEnable") ?: return
                listener.changeFullscreenNotificationStateAction(isEnable)
            }
            101 -> {
                // Keys 101, 102, 110, 221 and 222 all require a nested payload object. For 102 the
                // deeplink that follows is optional.
                val payload = getJSONObjectValue(data, "payload") ?: return
                listener.hyperSdkInitAction(payload)
            }
            102 -> {
                val payload = getJSONObjectValue(data, "payload") ?: return
                val endUrl = getStringValue(data, "deeplink") 
                listener.hyperSdkPaymentProcessAction(payload, endUrl)
            }
            103 -> {
                listener.hyperSdkInitStatusAction()
            }
            104 -> {
                listener.hyperSdkTerminateAction()
            }
            110 -> {
                val payload = getJSONObjectValue(data, "payload") ?: return
                listener.plotlineSdkEventAction(payload)
            }
            149 -> {
                listener.onInitTpapSdkExistingUserAction()
            }
            150 -> {
                listener.getReactivateStatusAction()
            }
            151 -> {
                listener.getDevicebindingStatusAction()
            }
            152 -> {
                // All five inputs are optional and are passed through as read. The array comes
                // from the permission key, and simSlotIndex is read as a string, so a numeric 0
                // arrives as "0".
                val forceDeviceBinding = getBooleanValue(data, "forceDeviceBinding") 
                val simSlotIndex = getStringValue(data, "simSlotIndex") 
                val operatorName = getStringValue(data, "operatorName") 
                val mobile = getStringValue(data, "mobile") 
                val permissions = getJSONArrayValue(data, "permission") 
                listener.initiliseTPAPSDKAction(forceDeviceBinding, simSlotIndex, operatorName, mobile, permissions)
            }
            153 -> {
                val profileId = getStringValue(data, "profileId") 
                listener.getProfileDetailsAction(profileId)
            }
            154 -> {
                // Every field of 154 is optional. params and headers must be JSON objects, so a
                // headers value sent as a string yields null.
                val url = getStringValue(data, "url") 
                val methodType = getStringValue(data, "method") 
                val body = getJSONObjectValue(data, "params") 
                val headers = getJSONObjectValue(data, "headers") 
                val callbackData = getStringValue(data, "apiKey") 
                listener.upiWrapperAction(url, methodType, body, headers, callbackData)
            }
            155 -> {
                val bankId = getStringValue(data, "selectedBankId") 
                val payerName = getStringValue(data, "payerName") 
                val linkType = getStringValue(data, "linkType") 
                val aadharrCons = getStringValue(data, "aadharrCons") 
                val mandateAppId = getStringValue(data, "mandateAppId") 
                listener.getListOfAccountsForABankAction(bankId, payerName, linkType, aadharrCons, mandateAppId)
            }
            156 -> {
                // Keys 156 through 163 all read selectedAccount as an object and pass null on
                // through when it is missing.
                val account = getJSONObjectValue(data, "selectedAccount") 
                val payerAddress = getStringValue(data, "vpa") 
                val accountProviderId = getStringValue(data, "accountProviderId") 
                // The userReferenceId value becomes the fourth argument of
                // addSelectedAccountAction.
                val url = getStringValue(data, "userReferenceId") 
                listener.addSelectedAccountAction(account, payerAddress, accountProviderId, url)
            }
            157 -> {
                val account = getJSONObjectValue(data, "selectedAccount") 
                listener.checkBalanceAction(account)
            }
            158 -> {
                val account = getJSONObjectValue(data, "selectedAccount") 
                listener.forgetUpiPinAction(account)
            }
            159 -> {
                val account = getJSONObjectValue(data, "selectedAccount") 
                listener.changeUpiPinAction(account)
            }
            160 -> {
                val account = getJSONObjectValue(data, "selectedAccount") 
                listener.removeBankAccountAction(account)
            }
            161 -> {
                val payerAddress = getStringValue(data, "va") 
                listener.deregisterProfileAction(payerAddress)
            }
            162 -> {
                val selectedAccount = getJSONObjectValue(data, "selectedAccount") 
                listener.changePrimaryAccountAction(selectedAccount)
            }
            163 -> {
                val selectedAccount = getJSONObjectValue(data, "selectedAccount") 
                val mandateDetail = getJSONObjectValue(data, "mandateDetails") 
                listener.mandateCreationAction(selectedAccount, mandateDetail)
            }
            164 -> {
                // 164 reads the same selectedAccount field and passes it as the only argument of
                // reclaimFlowAction.
                val mandateDetails = getJSONObjectValue(data, "selectedAccount") 
                listener.reclaimFlowAction(mandateDetails)
            }
            165 -> {
                val reasonCode = getStringValue(data, "reasonCode") 
                val remark = getStringValue(data, "remark") 
                val oriSeqNo = getStringValue(data, "oriSeqNo") 
                listener.raiseComplaintAction(reasonCode, remark, oriSeqNo)
            }
            167 -> {
                val timestamp = getStringValue(data, "recentTransactionTimestamp") 
                listener.getRecentTransactionTimestampAction(timestamp)
            }
            168 -> {
                // searchByKeyword is required, so a search with no keyword never reaches the
                // listener.
                val keyword = getStringValue(data, "searchByKeyword") ?: return
                listener.searchTransactionsAction(keyword)
            }
            166 -> {
                listener.getBindedMobileNumberAction()
            }
            169 -> {
                val account = getJSONObjectValue(data, "selectedAccount") 
                val transactionRequest = getJSONObjectValue(data, "transactionRequest") 
                val note = getStringValue(data, "note") 
                val userAction = getStringValue(data, "action") 
                listener.collectAuthAction(account, transactionRequest, note, userAction)
            }
            170 -> {
                // pageNo and pageSize may each be null independently, and numeric strings such as
                // "2" are accepted.
                val pageNo = getIntValue(data, "pageNo") 
                val pageSize = getIntValue(data, "pageSize") 
                listener.getPendingCollectRequestsAction(pageNo, pageSize)
            }
            171 -> {
                val payerAddress = getStringValue(data, "profileId") 
                listener.delinkUserAction(payerAddress)
            }
            113 -> {
                val shareText = getStringValue(data, "url") 
                val url = getStringValue(data, "byteArray") 
                // isBase64 is the only required field here, so both strings may still be null once
                // it is present.
                val isBase64 = getBooleanValue(data, "isBase64") ?: return
                listener.setQrAsDeviceWallpaperAction(shareText, url, isBase64)
            }
            206 -> {
                val sessionId = getStringValue(data, "paymentSessionId") ?: return
                // paymentSessionId is required; its absence drops the call after logging.
                listener.cachFreeUpiPayAction(sessionId)
            }
            207 -> {
                listener.goToAppSettingsAction()
            }
            208 -> {
                val number = getStringValue(data, "number") ?: return
                val message = getStringValue(data, "message") ?: return
                listener.directWhatsAppNumShareAction(number, message)
            }
            209 -> {
                val isEnabled = getBooleanValue(data, "isEnabled") ?: return
                // Both booleans are required. false values pass, while either field missing aborts
                // before interOperableSpeakerAction.
                val setting = getBooleanValue(data, "openSettings") ?: return
                listener.interOperableSpeakerAction(isEnabled, setting)
            }
            211 -> {
                listener.autostartPermissionRedirectAction()
            }
            210 -> {
                listener.globalNotificationPageRedirectAction()
            }
            213 -> {
                listener.permissionStatusForIOAction()
            }
            212 -> {
                // The isEnabled field feeds the isContinue argument, and it is required.
                val isContinue = getBooleanValue(data, "isEnabled") ?: return
                listener.startIOSpeakerServiceAction(isContinue)
            }
            219 -> {
                val enable = getBooleanValue(data, "enable") ?: return
                listener.accessAppLockAction(enable)
            }
            220 -> {
                listener.currentStatusAccessLockAction()
            }
            222 -> {
                val json = getJSONObjectValue(data, "payload") ?: return
                listener.payUsingMufinPayAction(json)
            }
            221 -> {
                val json = getJSONObjectValue(data, "payload") ?: return
                listener.recordOnePixelConsentActionAction(json)
            }
            227 -> {
                val maxSize = getLongValue(data, "maxSize") 
                // allowedMimeTypes must be a JSON array. allowMultiple stays nullable, so the
                // listener sees an absent flag as null rather than false.
                val allowedTypes = getJSONArrayValue(data, "allowedMimeTypes") 
                val allowMulti = getBooleanValue(data, "allowMultiple") 
                listener.fileUploadChooserAction(maxSize, allowedTypes, allowMulti)
            }
            223 -> {
                listener.simBindingChargeAndEarnAction()
            }
            224 -> {
                listener.isSimBindingEnabledAction()
            }
            249 -> {
                // appWidgetKey is required; every other branch around it passes no fields.
                val appWidgetKey = getStringValue(data, "appWidgetKey") ?: return
                listener.addAppWidgetToHomeAction(appWidgetKey)
            }
            230 -> {
                // Both the subscription session id and the subscription id are required; if either
                // is missing the call is dropped.
                val sessionId = getStringValue(data, "subscriptionSessionId") ?: return
                val subsId = getStringValue(data, "subscriptionId") ?: return
                listener.cashFreeSubscriptionAction(sessionId, subsId)
            }
            260 -> {
                // All three inputs are required and read in the order url, redirectionUrlDomain,
                // permissions. The first failure ends the call and leaves the later fields unread.
                val url = getStringValue(data, "url") ?: return
                val urlOrigin = getStringValue(data, "redirectionUrlDomain") ?: return
                val permissions = getJSONArrayValue(data, "permissions") ?: return
                listener.startVkycAction(url, urlOrigin, permissions)
            }
            252 -> {
                listener.currentFullScreenNotificationStatusAction()
            }
            253 -> {
                listener.accessFullScreenNotificationPermissionAction()
            }
        }
    }
}
