package com.dorvavo.app2.websupport

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.s_2
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperChangeReceiver
import com.dorvavo.app2.helperPackages.readotp.reader.OtpReader
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import com.dorvavo.app2.helperPackages.share.models.BpShareData
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import java.lang.ref.WeakReference
import org.json.JSONObject
import ui.b

/*
 * Bridges JavaScript calls from the web view to native actions: keyguard and account
 * flows, sharing, file handling and activity result routing.
 */
class WebSupportHandler(
    activity: FragmentActivity,
    webView: WebView,
    private val bpWebChromeClient: BPWebChromeClient?,
    private var webSupportData: WebSupportData?,
    requestPermissionLauncherRef: ActivityResultLauncher<Intent>?,
) :
    WebSupportListener,
    s_2 {
    companion object {

        // region Static Variables
        private const val CONTACT_SELECT_RESULT = 2020
        private const val NO_PSP_INSTALLED = "NO_PSP_INSTALLED"
        private const val DYNAMIC_TXN_COMPLETED = "PAYMENT_COMPLETED"
        private const val DYNAMIC_TXN_STARTED = "PAYMENT_STARTED"
        private const val DYNAMIC_PSP_DIALOG_CLOSED = "USER_CLOSED"
        private const val DYNAMIC_PSP_DIALOG_INVALID_PARAMS = "INVALID_PARAMS"
        /**
         * This code and message are paired in every failure sent when a required argument is null.
         */
        private const val DEFAULT_ERROR_CODE_PARAMETER_MISSING = "1010"
        private const val DEFAULT_ERROR_PARAMETER_MISSING = "Parameter missing"
        private const val PERMISSION_PREFIX = "android.permission."
        /**
         * This is public so code outside the handler can match the result of this request.
         */
        const val RPS_PERMISSION_REQUEST_CODE = 1001

        private fun accessAppLockAction(webSupportHandler: WebSupportHandler) {
            // The lock flag is saved only when a secure keyguard already exists. Otherwise the
            // user is sent to security settings. The page gets no callback on that path, and
            // nothing happens if the launcher is null.
            val keyguardManager = webSupportHandler.activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardSecure) {
                SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
                WebSupportCallback.callbackSetAppLock(webSupportHandler.webView, true)
            } else {
                val setPassword = Intent(Settings.ACTION_SECURITY_SETTINGS)
                webSupportHandler.requestPermissionLauncher?.launch(setPassword)
            }
        }

        private fun addSelectedAccountAction(
            jsonObject: JSONObject?,
            selectedPsp: String?,
            selectedAccountListData: String?,
            upiApp: String?,
            webSupportHandler: WebSupportHandler,
        ) {
            // All four values must be present. If any is null, the plugin call is skipped and the
            // page gets the generic missing-parameter failure (code 1010).
            if (jsonObject != null && selectedPsp != null && selectedAccountListData != null && upiApp != null) {
                UpiPluginDataManager.linkAccount(
                    jsonObject,
                    selectedPsp,
                    selectedAccountListData,
                    upiApp,
                    object : PluginActionResponse {
                        override fun onShowToastMessage(message: String?) {
                            WebSupportCallback.callbackAddAccountShowToastMessage(webSupportHandler.webView, message)
                        }

                        override fun onFailure(message: String?, code: String?) {
                            WebSupportCallback.onAccountAddFailed(webSupportHandler.webView, message, code)
                        }

                        override fun onSuccess(data: Any?) {
                            // Only a JSONObject payload is forwarded. A success with any other
                            // type sends nothing to the page.
                            if (data is JSONObject) {
                                WebSupportCallback.callbackAddAccountSuccess(webSupportHandler.webView, data)
                            }
                        }
                    },
                )
            } else {
                WebSupportCallback.onAccountAddFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        private fun appInfoAction(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        private fun appInfoActionVoid(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        /**
         * The cast throws if the function returns null or a value that is not a String.
         */
        private fun appInfoStringAction(function1: (Any?) -> Any?, value: Any?): String {
            return function1(value) as String
        }

        private fun backCameraAction(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        private fun branchShareAction(
            linkOnly: Boolean,
            webSupportHandler: WebSupportHandler,
            branchSource: String,
            message: String,
            url: String,
            error: ni.e_2?,
        ) {
            // A non-null error always reports false, whether or not only the link was requested.
            if (error == null) {
                // In link-only mode the URL is returned to the page and no share sheet opens.
                if (linkOnly) {
                    WebSupportCallback.callbackBranchReferralLink(webSupportHandler.webView, url)
                } else {
                    var sharingDone: Boolean
                    if (branchSource == "whatsapp") {
                        // A missing WhatsApp app only triggers a warning toast. The text share
                        // below still runs, with no target app set.
                        if (!CommonUtils.isAppInstall(webSupportHandler.activity!!, "com.whatsapp")) {
                            Toast.makeText(
                                webSupportHandler.activity,
                                "Install WhatsApp OR click on SHARE icon on top right Invite Friends",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        // The shared text is the message and URL joined by one space, e.g. "Join
                        // now" and "x/y" become "Join now x/y".
                        sharingDone =
                            webSupportHandler.shareUtils.share(BpShareData().setShareType(EShareType.Text).setMessage("$message $url"))
                    } else {
                        sharingDone =
                            webSupportHandler.shareUtils.share(
                                BpShareData().setShareType(EShareType.Text).setAppType(EShareAppType.Other)
                                    .setMessage("$message $url"),
                            )
                    }
                    // The page learns whether the share call reported success, not whether the
                    // recipient got the message.
                    WebSupportCallback.callbackBranchReferral(webSupportHandler.webView, sharingDone)
                }
            } else {
                WebSupportCallback.callbackBranchReferral(webSupportHandler.webView, false)
            }
        }

        private fun changeFullscreenNotificationStateAction(
            function1: (Any?) -> Any?,
            value: Any?,
        ) {
            function1(value)
        }

        private fun changeFullscreenNotificationStateActionAlt(
            function1: (Any?) -> Any?,
            value: Any?,
        ) {
            function1(value)
        }

        private fun changePrimaryAccountAction(jsonObject: JSONObject?, webSupportHandler: WebSupportHandler) {
            // A null request skips the plugin and reports the missing-parameter failure to the
            // page.
            if (jsonObject != null) {
                UpiPluginDataManager.changeDefaultAccount(
                    jsonObject,
                    object : PluginActionResponse {
                        override fun onShowToastMessage(message: String?) {
                            WebSupportCallback.callbackChangePrimaryAccountShowToastMessage(webSupportHandler.webView, message)
                        }

                        override fun onFailure(message: String?, code: String?) {
                            WebSupportCallback.callbackChangePrimaryAccountFailed(webSupportHandler.webView, message, code)
                        }

                        override fun onSuccess(data: Any?) {
                            if (data is JSONObject) {
                                WebSupportCallback.callbackChangePrimaryAccountSuccess(webSupportHandler.webView, data)
                            }
                        }
                    },
                )
            } else {
                WebSupportCallback.callbackChangePrimaryAccountFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        private fun changeUpiPinAction(jsonObject: JSONObject?, webSupportHandler: WebSupportHandler) {
            // Without a request object the plugin is never called, and the page gets the 1010
            // failure.
            if (jsonObject != null) {
                UpiPluginDataManager.changeUpiPin(
                    jsonObject,
                    object : PluginActionResponse {
                        override fun onShowToastMessage(message: String?) {
                            WebSupportCallback.callbackChangePinShowToastMessage(webSupportHandler.webView, message)
                        }

                        override fun onFailure(message: String?, code: String?) {
                            WebSupportCallback.callbackChangePinFailed(webSupportHandler.webView, message, code)
                        }

                        override fun onSuccess(data: Any?) {
                            // Only Map payloads reach the page. Other success types produce no
                            // callback.
                            if (data is Map<*, *>) {
                                WebSupportCallback.callbackChangePinSuccess(
                                    webSupportHandler.webView,
                                    data,
                                )
                            }
                        }
                    },
                )
            } else {
                WebSupportCallback.callbackChangePinFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        private fun checkBalanceAction(jsonObject: JSONObject?, webSupportHandler: WebSupportHandler) {
            // A null request reports the missing-parameter failure instead of querying the plugin.
            if (jsonObject != null) {
                UpiPluginDataManager.checkBalance(
                    jsonObject,
                    object : PluginActionResponse {
                        override fun onShowToastMessage(message: String?) {
                            WebSupportCallback.callbackCheckBalanceShowToastMessage(webSupportHandler.webView, message)
                        }

                        override fun onFailure(message: String?, code: String?) {
                            WebSupportCallback.callbackCheckBalanceFailed(webSupportHandler.webView, message, code)
                        }

                        override fun onSuccess(data: Any?) {
                            // Only Map payloads are forwarded. The entries are passed on as a
                            // CharSequence map.
                            if (data is Map<*, *>) {
                                WebSupportCallback.callbackCheckBalanceSuccess(
                                    webSupportHandler.webView,
                                    data as MutableMap<CharSequence, CharSequence>?,
                                )
                            }
                        }
                    },
                )
            } else {
                WebSupportCallback.callbackCheckBalanceFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        private fun collectAuthAction(
            jsonObject: JSONObject?,
            selectedAccount: JSONObject?,
            application: String?,
            psp: String?,
            webSupportHandler: WebSupportHandler,
        ) {
            // Every argument must be non-null. If one is missing, the page gets the
            // missing-parameter failure instead of a plugin call.
            if (jsonObject != null && selectedAccount != null && application != null && psp != null) {
                UpiPluginDataManager.collectAuthRequest(
                    jsonObject,
                    selectedAccount,
                    application,
                    psp,
                    object : PluginActionResponse {
                        override fun onShowToastMessage(message: String?) {
                            WebSupportCallback.callbackCollectAuthShowToastMessage(webSupportHandler.webView, message)
                        }

                        override fun onFailure(message: String?, code: String?) {
                            WebSupportCallback.callbackCollectAuthFailed(
                                webSupportHandler.webView,
                                "",
                                message,
                                code,
                            )
                        }

                        override fun onSuccess(data: Any?) {
                            // Only a JSONObject payload reaches the page. Other success types are
                            // dropped.
                            if (data is JSONObject) {
                                WebSupportCallback.callbackCollectAuthSuccess(
                                    webSupportHandler.webView,
                                    data,
                                )
                            }
                        }
                    },
                )
            } else {
                WebSupportCallback.callbackCollectAuthFailed(
                    webSupportHandler.webView,
                    "",
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        private fun contactSelectAction(webSupportHandler: WebSupportHandler) {
            // If no utility is configured, no picker opens and the page receives nothing. Its
            // result returns under CONTACT_SELECT_RESULT.
            val mApp2Utility = AppConfigurationManager.mApp2Utility
            mApp2Utility?.openContactsForResults(webSupportHandler.activity!!, CONTACT_SELECT_RESULT)
        }

        private fun copyClipboardAction(webSupportHandler: WebSupportHandler, text: String) {
            Toast.makeText(webSupportHandler.activity, text, Toast.LENGTH_SHORT).show()
        }

        private fun deeplinkAction(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        private fun deeplinkActionAlt(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        /**
         * The cast throws if the function returns null or a value that is not a String.
         */
        private fun deeplinkStringAction(function1: (Any?) -> Any?, value: Any?): String {
            return function1(value) as String
        }

        private fun delinkUserAction(type: String?, webSupportHandler: WebSupportHandler) {
            // A null type skips the plugin call and reports the missing-parameter failure.
            if (type != null) {
                UpiPluginDataManager.delinkUser(
                    type,
                    object : PluginActionResponse {
                        override fun onShowToastMessage(message: String?) {
                            WebSupportCallback.callbackDelinkUserShowToastMessage(webSupportHandler.webView, message)
                        }

                        override fun onFailure(message: String?, code: String?) {
                            WebSupportCallback.callbackGetPendingCollectAPIFailed(
                                webSupportHandler.webView,
                                message,
                                code,
                            )
                        }

                        override fun onSuccess(data: Any?) {
                            if (data is Map<*, *>) {
                                WebSupportCallback.callbackDelinkUserSuccess(
                                    webSupportHandler.webView,
                                    data as MutableMap<CharSequence, CharSequence>?,
                                )
                            }
                        }
                    },
                )
            } else {
                WebSupportCallback.callbackGetPendingCollectAPIFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }
    }

    // endregion Static Variables

    // region Variables
    private var maxImageSize = 0L
    internal var photoPath: String? = null
    internal var isPermissionSubscribeActive = false
    internal var hyperSdkView: FrameLayout? = null
    private var bpWallpaperChangeReceiver: BpWallpaperChangeReceiver? = null
    private var isSubscribeBackButton: Boolean = false
    private var otpReader: OtpReader? = null
    private var webSupportEventListener: WebSupportEventListener? = null
    private var requestPermissionLauncher: ActivityResultLauncher<Intent>? = requestPermissionLauncherRef
    /**
     * The weak references let the activity and web view be collected while this handler still
     * exists. Every use must therefore handle them being gone.
     */
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    val disposable = b()
    /**
     * This starts empty, so before any subscription no permission is treated as subscribed.
     */
    internal var subscribedPermission = emptyArray<String>()
    private var upiIntent = ""
    private var selectedPSPPackage = ""
    private var selectedPSPName = ""
    internal var pluginDeviceBindingStatus = false
    private var featureName: String = ""
    private var iLoader: LoaderViewContract? = null
    internal val bpWallpaperSetCallback: BpWallpaperSetCallback

    // endregion Variables

    // region Delegates
    private val shareUtils: BpShareImpl by lazy { BpShareImpl(activity) }
    /**
     * Each helper is built on first use from the constructor's activity, not from the weak
     * reference.
     */
    private val permissionsManager: PermissionsManager by lazy { PermissionsManager(activity) }
    private val permissionDialog: PermissionDialog by lazy { PermissionDialog(activity) }
    private val contactProvider: ContactProvider by lazy { ContactProvider(activity) }
    private val writeImagePermission: WriteImagePermission by lazy { WriteImagePermission() }

    // endregion Delegates
    init {
        // The loader is available only when the host activity implements the loader contract.
        // Callers must handle a null loader.
        this.iLoader = if (activity is LoaderViewContract) {
            activity
        } else {
            null
        }
        activity.lifecycle.a(this)
        bpWallpaperSetCallback = BpWallpaperSetCallback(webView)
    }

    private fun authenticateApp(title: String, description: String) {
        val keyguardManager = activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // This intent is null when no secure lock screen is set. Starting a null intent throws, so
        // the catch below reports that case as a failure.
        val authIntent = keyguardManager.createConfirmDeviceCredentialIntent(title, description)
        try {
            // Request code for the device credential confirmation result
            activity!!.startActivityForResult(
                authIntent,
                1895,
            )
        } catch (e: Exception) {
            // The page receives a failure result, and the user is asked to set a screen lock.
            WebSupportCallback.callbackAuthenticateApp(webView, false, "failure")
            Toast.makeText(activity!!, "Please set your screen lock.", Toast.LENGTH_LONG).show()
        }
    }

    private fun checkBatteryOptimization() {
        val intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        // The safe call means nothing opens once the activity is gone, and no result comes back to
        // the page.
        activity?.startActivity(intent)
    }

    private fun collectUrisFromIntent(data: Intent?): List<Uri> {
        val result = mutableListOf<Uri>()
        // When the result holds several items, each one's URI comes from its clip data. The clip
        // items are added first, in their original order.
        data?.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) {
                result += clip.getItemAt(i).uri
            }
        }
        // The single data URI is added after the clip items. If it repeats one of them, it appears
        // twice. A null intent, or one with neither clip data nor a data URI, gives an empty list.
        data?.data?.let { result += it }
        return result
    }
}
