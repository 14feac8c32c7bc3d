package com.dorvavo.app2.websupport

import android.Manifest.permission.CAMERA
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationRequest
import com.dorvavo.app2.appUseCases.webview.WebViewActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.asStringList
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.autostartPermission.BackgroundAutoPermissionHelper
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.managers.referral.ReferralManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import featureflags.FeatureFlags
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import org.json.JSONArray
import org.json.JSONObject
import si.p_2
import subscription.PaymentMode
import subscription.SubscriptionSdk
import subscriptionsdk.CashfreeSubscriptionSdk
import subscriptionsdk.JuspaySubscriptionSdk

/**
 * Receives page requests through WebSupportListener and answers each one by calling
 * WebSupportCallback on getWebView().
 */
class WebSupportHandler: WebSupportListener, androidx.lifecycle.s_2 {

    private val disposable = ui.b()
    private var maxImageSize: Long = 0
    companion object
    private var webSupportData: WebSupportData? = null


    override fun deeplinkAction(deeplink: String) {
        disposable.c(
                        p_2.just(2)
                                .map { it.toString() }
                                .subscribeOn(ti.a_2.b())
        .subscribe({
                            // The page is notified first, then the deeplink runs, and only after
                            // that is the activity closed.
                            WebSupportCallback.sendDeepLinkToJs(getWebView(), it!!)
                            DeeplinkManager.performAction(activity, deeplink)
                            // Only a WebViewActivity host is finished; any other host activity
                            // stays open after the deeplink runs.
                            if (activity != null && activity is WebViewActivity) {
                                activity!!.finish()
                            }

        }, { it.printStackTrace() }))
    }

    override fun appInfoAction() {
        // The app info JSON is built inside the stream so the location request runs there too
        disposable.c(p_2.just(6)
                .map {
                    LocationHandler.requestLastLocationSilently()
                    val hashMap = CommonUtils.getInitialDataHashMapDynamicHtml()
                    // A missing webSupportData or routingKey becomes an empty string, so
                    // routing_key is always present in the JSON.
                    hashMap.put("routing_key", ((webSupportData)?.routingKey) ?: "")
                    JSONObject(hashMap).toString()
                }
                .subscribe({
                    WebSupportCallback.callBackappInfo(getWebView(), true, it)
                }, { it.printStackTrace() }))
    }

    override fun contactsInfoAction() {

    }



    override fun bankDetailsAction(bankDetails: JSONObject) {
    }

    override fun contactSelectAction() {
        // With no activity the request is dropped without a callback.
        if (activity == null) return

        activity!!.runOnUiThread { showContactSelect() }
    }



    override fun contactsByStringAction(contact_string: String) {

    }



    override fun collectAuthAction(
            collect: JSONObject?,
            intent: JSONObject?,
            deviceToken: String?,
            bioMetricConfirmationMessage: String?
    ) {
        activity?.runOnUiThread { collectAuth(collect, intent, deviceToken, bioMetricConfirmationMessage, this) }
    }

    override fun currentStatusAccessLockAction() {

        // The saved APP_ACCESS_LOCK_STATUS and the value sent to the page always come from the
        // same check, so they stay in step.
        if(CommonUtils.authenticateAppStatus(activity!!)){
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
            WebSupportCallback.callbackGetAppLock(getWebView(), true)
        }else{
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", false)
            WebSupportCallback.callbackGetAppLock(getWebView(), false)
        }
    }

    override fun cachFreeUpiPayAction(paymentSessionId: String) {
        // Without a web view nothing is loaded and no reply is sent.
        if(getWebView() == null)
            return
        loadDataWithBaseUrl(paymentSessionId)
    }

    override fun currentFullScreenNotificationStatusAction() {
        val isFullscreenNotificationEnabled = FullScreenPermissionHelper.isFullScreenNotificationEnabled(
                DorvaVoApplication.getContext()
        )
        WebSupportCallback.callbackFullScreenNotificationStatus(getWebView(), isFullscreenNotificationEnabled)
    }

    override fun closeActivityAction() {
        WebSupportCallback.callBackClosed(getWebView())
        // The page is told about the close before the activity finishes. With no activity, only
        // the callback happens.
        activity?.finish()
    }

    override fun checkPermissionStatusAction(permissions: JSONArray) {
        sendPermissionStatus(
                getPermissionStatus(
                        permissions.asStringList()
                )
        )
    }

    override fun appsflyerShareAction(channel: String?, message: String?, link_only: Boolean?, encoded_referral_code: String) {
        try {
            // A failure reported by the callback and a thrown exception both send false to the
            // page.
            ReferralManager.getReferralLink(activity!!, channel = (channel ?: ""), encodedId = encoded_referral_code, appsflyerShareCallback(link_only, this, channel, message), { error ->
                WebSupportCallback.callbackAppsflyerReferral(getWebView(), false)
            })
        } catch (e: Exception) {
            WebSupportCallback.callbackAppsflyerReferral(getWebView(), false)
        }

    }

    override fun branchShareAction(channel: String?, message: String?, link_only: Boolean?) {
        try{
            // With no activity this returns without any callback, so the page gets no reply.
            if (activity == null) return
            val finalChannel: String = channel ?: ""
            val finalMessage: String = message ?: ""
            val finalLinkOnly: Boolean = link_only ?: false

            val metadata = ContentMetadata()
            // Missing user info gives empty strings, so both metadata keys are always set.
            metadata.w["userNumber"] = UserInfoManager.getUserInfoData()?.mobileNumber ?: ""
            metadata.w["merchant_id"] = UserInfoManager.getUserInfoData()?.merchantId ?: ""

            val branchUniversalObject = BranchUniversalObject()
            branchUniversalObject.a = "earn"
            branchUniversalObject.c = "DorvaVo - Accept UPI Payments"
            branchUniversalObject.d = "DorvaVo is a merchant only payment service that allows you to accept payments from over 150+ apps for FREE."
            branchUniversalObject.g = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
            branchUniversalObject.i = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
            branchUniversalObject.f = metadata

            val linkProperties = LinkProperties()
            linkProperties.f = finalChannel
            linkProperties.b = "invite"
            linkProperties.g = "referral"

            branchUniversalObject.generateShortUrl(DorvaVoApplication.getContext(), linkProperties) { url, error ->
                if (error == null) {
                    // Link-only requests get the URL back. Otherwise the screen is backed out
                    // first and the message is shared, using "default" when checkChannel rejects
                    // the channel.
                    if (finalLinkOnly)
                        WebSupportCallback.callbackBranchReferral(getWebView(), true, url)
                    else {
                        activity!!.onBackPressed()
                        ReferralManager.shareReferralMessage(url, activity!!, if(ReferralManager.checkChannel(finalChannel)) finalChannel else "default", message = finalMessage)
                    }
                } else if(finalLinkOnly) WebSupportCallback.callbackBranchReferral(
                        getWebView(),
                        false
                )

            }
        }
        catch (exception: Exception){
            WebSupportCallback.callbackBranchReferral(getWebView(), false)
        }
    }

    override fun addSelectedAccountAction(
            supported: JSONObject?,
            UPIURI: String?,
            ebaNo: String?,
            bankCode: String?
    ) {
        activity?.runOnUiThread { addSelectedAccount(supported, UPIURI, ebaNo, bankCode, this) }
    }

    override fun changePrimaryAccountAction(account: JSONObject?) {
        activity?.runOnUiThread { changePrimaryAccount(account, this) }

    }

    override fun changeUpiPinAction(account: JSONObject?) {
        activity?.runOnUiThread { changeUpiPin(account, this) }

    }



    override fun checkBalanceAction(account: JSONObject?) {
        activity?.runOnUiThread {
            checkBalance(account, this)
        }
    }

    override fun autostartPermissionRedirectAction() {
        // Build.BRAND is lowercased before the lookup, so brandList entries must be lowercase to
        // match.
        if (BackgroundAutoPermissionHelper.brandList.contains(Build.BRAND.lowercase())) {
            BackgroundAutoPermissionHelper.autoStartPermission(getWebView(), DorvaVoApplication.getContext())
        } else {
            Toast.makeText(DorvaVoApplication.getContext(), DorvaVoApplication.getContext().resources.getString(R.string.autostart_permission_not_found), Toast.LENGTH_LONG).show()
            WebSupportCallback.onAutostartPermissionCallback(getWebView(), DorvaVoApplication.getContext().resources.getString(R.string.autostart_permission_not_found))
        }
    }

    override fun backCameraAction(maxImageSize: Long?) {
        if (activity == null) return
        // A null size is stored as 0.
        this.maxImageSize = maxImageSize ?: 0

        // 1889 is the request code of the camera permission request
        disposable.c(
                getPermissionsManager().requestPermission(arrayOf(CAMERA), 1889, true)
                        .subscribe(backCameraActionCallback(this))
        )
    }



    override fun changeFullscreenNotificationStateAction(fullscreenNotificationState: Boolean) {
        disposable.c(
                ApiManager.updateFullscreenNotificationState(FullscreenNotificationRequest(fullscreenNotificationState)).ioToMain()
                        .subscribe(
                                changeFullscreenDisposableCallback(fullscreenNotificationState, this),
                                {
                                    // Any error from the update call reports false. Success is
                                    // handled by changeFullscreenDisposableCallback.
                                    WebSupportCallback.callbackFullscreenNotification(getWebView(), false)
                                }
                        )
        )
    }

    override fun changeAudioAlertStatusAction(audioAlertState: Boolean) {
        // When mApp2Utility is null, nothing is updated and the page gets no callback.
        AppConfigurationManager.mApp2Utility?.updateTTSStatus(audioAlertState, audioAlertStatusCallback(audioAlertState))
    }

    override fun checkAudioAlertStatusAction() {
        WebSupportCallback.onAudioAlertStatusCallback(getWebView(), SharedPrefUtils.isTTSEnabled())
    }

    override fun copyClipboardAction(copyText: String?, label: String?, msgText: String?) {
        // Without an activity or a web view, neither the success nor the error callback is sent.
        if (activity == null || getWebView() == null)
            return
        if (copyText != null && label != null && msgText != null) {
            val clipboard: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, copyText)
            clipboard.setPrimaryClip(clip)
            WebSupportCallback.onCopyClipboardSuccess(getWebView())
            // The success callback is sent first, then msgText is handed to WebSupportTask on the
            // UI thread.
            activity!!.runOnUiThread(
                    WebSupportTask(
                            this,
                            msgText
                    )
            )
        } else {
            WebSupportCallback.onCopyClipboardError(getWebView(), "copyText, label or msgText can not be null.")
        }
    }

    @Throws(CFInvalidArgumentException::class)
    override fun cashFreeSubscriptionAction(subscriptionSessionId: String, subscriptionId: String) {
        // The inherited handling runs before the flag check.
        super.cashFreeSubscriptionAction(subscriptionSessionId, subscriptionId)
        if (FeatureFlags.isEnabled("is_cashfree_enabled")) {
            val sm = PaymentMode.CASHFREE
            // A when used as an expression must cover every PaymentMode constant. With sm fixed to
            // CASHFREE, the Cashfree branch is the one taken.
            val subscriptionSdk: SubscriptionSdk = when(sm) {
                PaymentMode.CASHFREE -> CashfreeSubscriptionSdk()
                PaymentMode.JUSPAY -> JuspaySubscriptionSdk()
            }
            // Init result, verification response and failure are each forwarded to the page
            // through their own callback.
            subscriptionSdk.startSubscription(subscriptionSessionId, subscriptionId,
                    { isSdkInitialized ->
                        WebSupportCallback.cashfreeSdkInitCallback(getWebView(), isSdkInitialized)
                    },
                    { responseString ->
                        WebSupportCallback.cashfreeSubscriptionVerifyCallback(getWebView(), responseString.toString())
                    },
                    { error->
                        WebSupportCallback.cashfreeSubscriptionFailureCallback(getWebView(), error.toString())
                    })

        } else {
           // With the flag off, the page receives a failure carrying a fixed message instead of
           // starting the SDK.
           WebSupportCallback.cashfreeSubscriptionFailureCallback(getWebView(), "Cashfree sdk is disabled")
        }
    }
}
