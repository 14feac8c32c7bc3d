/*
 * Connects a web page's JavaScript calls to native Android work, and reports each outcome back to
 * the page through the static WebSupportCallback functions, which take the current web view. Calls
 * arrive on the WebSupportListener overrides. Most of them hop to the UI thread and then start a
 * permission request, a UPI plugin call, a share, a download or another activity, and wait for a
 * callback object or for the host activity to forward results to onActivityResult and
 * onPermissionResult. The activity and web view are held only weakly, so a late callback finds
 * null and most paths then do nothing. Rx subscriptions collect in one CompositeDisposable, which
 * the ON_DESTROY observer registered in init disposes. Companion helpers take the handler as an
 * argument, so code holding only a handler reference can run the same actions.
 */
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
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import com.dorvavo.app2.websupport.generated.WebSupportListener
import java.lang.ref.WeakReference
import org.json.JSONObject
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.contact.BpContactProvider
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.share.implementations.BpShareImpl
import com.dorvavo.app2.helperPackages.utils.ApplicationSignature
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.AppWidgetHomeScreen
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.EntryPointAccessors
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import java.io.IOException
import java.util.HashMap
import android.provider.MediaStore
import android.util.Xml
import androidx.lifecycle.Lifecycle
import com.dorvavo.app2.appUseCases.home.presenters.CFWebIntentJSInterface
import com.dorvavo.app2.appUseCases.webview.WebViewActivity
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.readotp.models.OtpResult
import com.dorvavo.app2.helperPackages.utils.ImageProcessingUtils
import com.dorvavo.app2.websupport.psp.PspDialog
import com.dorvavo.app2.websupport.psp.PspDialogListener
import com.google.gson.JsonObject
import java.util.Locale
import android.content.IntentFilter
import android.util.SparseArray
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.contact.ContactInfo
import com.dorvavo.app2.helperPackages.extensions.asStringList
import com.dorvavo.app2.helperPackages.scanner.BpScannerActivity
import com.dorvavo.app2.helperPackages.scanner.EScanType
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.google.gson.Gson
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.io.File
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.qrcodewidget.presentation.QrCodeWidgetProvider
import com.dorvavo.qrcodewidget.qrcodeUtils.QrCodeWidgetBroadcastReceiver
import com.dorvavo.transactionwidget.transactionWidgetManager.TransactionWidgetManager
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import dateformat.WidgetAction
import app.pin.PinListener
import app.provider.ComponentProvider
import qrcodepin.PinSuccessListener
import android.Manifest.permission.CAMERA
import android.content.ClipData
import android.content.ClipboardManager
import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationRequest
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.autostartPermission.BackgroundAutoPermissionHelper
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.managers.referral.ReferralManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import featureflags.FeatureFlags
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import subscription.PaymentMode
import sdk.SubscriptionStarter
import payments.SubscriptionCheckout
import subscriptionsdk.JuspaySubscriptionSdk
import android.annotation.SuppressLint
import com.dorvavo.app2.helperPackages.managers.juspay.HyperSdkManager
import com.dorvavo.app2.helperPackages.managers.juspay.JuspayBaseCallback
import com.dorvavo.app2.helperPackages.utils.FileDownloadAndShareUtil
import com.dorvavo.app2.helperPackages.utils.isValidString
import java.net.URLEncoder
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.room.c0_2
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.camera.CameraActivity
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.scanner.CustomScannerActivity
import com.dorvavo.app2.helperPackages.utils.MufinPayHandler
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app.appUseCases.sendmoney.presenters.DispatchRunnable
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.NotificationDispatchConsumer
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.WebSupportDispatchTask
import com.google.gson.JsonParser
import com.horcrux.malfoy.SyncManager
import com.horcrux.malfoy.io_speaker.services.BpNotificationBinderService
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.dorvavo.app2.helperPackages.extensions.asIntArray
import com.dorvavo.app2.helperPackages.extensions.toStringHashmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.plotline.PlotlineTracker
import java.util.ArrayList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.InitiateSimBindingBottomSheet
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.appUseCases.webview.VkycWebViewActivity
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import org.json.JSONException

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
    LifecycleObserver {
    /**
     * Holds request codes, status words and static helpers. Each helper receives the handler
     * explicitly and reads its members, including private ones, which a companion object is
     * allowed to do.
     */
    companion object {

        // region Static Variables
        private const val CONTACT_SELECT_RESULT = 2020
        private const val NO_PSP_INSTALLED = "NO_PSP_INSTALLED"
        private const val DYNAMIC_TXN_COMPLETED = "PAYMENT_COMPLETED"
        private const val DYNAMIC_TXN_STARTED = "PAYMENT_STARTED"
        private const val DYNAMIC_PSP_DIALOG_CLOSED = "USER_CLOSED"
        private const val DYNAMIC_PSP_DIALOG_INVALID_PARAMS = "INVALID_PARAMS"
        /**
         * The error code and text sent to the page whenever a UPI action receives a required
         * argument as null. Several helpers below repeat the same two values as literals.
         */
        private const val DEFAULT_ERROR_CODE_PARAMETER_MISSING = "1010"
        private const val DEFAULT_ERROR_PARAMETER_MISSING = "Parameter missing"
        /**
         * The page names permissions without this prefix, for example CAMERA rather than
         * android.permission.CAMERA. getPermissionStatus, grantPermissionsAction and
         * permissionlogic add the prefix themselves before asking the system.
         */
        private const val PERMISSION_PREFIX = "android.permission."
        /**
         * The value 1001 is also the onActivityResult branch for the file picker, and the request
         * code that phoneVerificationInfoAction passes for READ_PHONE_STATE.
         */
        const val RPS_PERMISSION_REQUEST_CODE = 1001

        /**
         * Turns the app lock on only when the device already has a secure lock screen. With one,
         * the stored flag becomes true and the page is told at once. Without one, the system
         * security settings open through the launcher given to the constructor, and the page hears
         * nothing from here. The activity must still be alive, because it is read with !!.
         */
        private fun accessAppLockAction(webSupportHandler: WebSupportHandler) {
            val keyguardManager = webSupportHandler.activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardSecure) {
                SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
                WebSupportCallback.callbackSetAppLock(webSupportHandler.webView, true)
            } else {
                val setPassword = Intent(Settings.ACTION_SECURITY_SETTINGS)
                // When the constructor got no launcher, this line does nothing and the page gets
                // no reply.
                webSupportHandler.requestPermissionLauncher?.launch(setPassword)
            }
        }

        /**
         * Links the chosen account through UpiPluginDataManager, which reports to
         * AddSelectedAccountCallback. All four values must be non-null. Any null skips the manager
         * and sends parameter missing with code 1010 through onAccountAddFailed. The instance
         * overload passes supported, UPIURI, ebaNo and bankCode into these four parameters in that
         * order.
         */
        private fun addSelectedAccountAction(
            jsonObject: JSONObject?,
            selectedPsp: String?,
            selectedAccountListData: String?,
            upiApp: String?,
            webSupportHandler: WebSupportHandler,
        ) {
            if (jsonObject != null && selectedPsp != null && selectedAccountListData != null && upiApp != null) {
                UpiPluginDataManager.linkAccount(
                    jsonObject,
                    selectedPsp,
                    selectedAccountListData,
                    upiApp,
                    AddSelectedAccountCallback(webSupportHandler),
                )
            } else {
                WebSupportCallback.onAccountAddFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        /**
         * Hands value to function1 and drops what it returns. appInfoActionVoid, backCameraAction
         * and the notification and deeplink variants below work the same way.
         */
        private fun appInfoAction(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        private fun appInfoActionVoid(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        /**
         * Casts the step's result to String. A null or non-String result makes the cast throw, and
         * the exception reaches the caller.
         */
        private fun appInfoStringAction(function1: (Any?) -> Any?, value: Any?): String {
            return function1(value) as String
        }

        private fun backCameraAction(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        /**
         * Finishes a referral share once a link exists. A non-null error reports false. In
         * link-only mode the link itself goes to the page. Otherwise the message, a space and the
         * link are shared, and the page gets the share utility's true or false. For message Join
         * and url U the shared text is "Join U". The instance branchShareAction calls this with
         * linkOnly false and a null error, so from there only the share branch runs.
         */
        private fun branchShareAction(
            linkOnly: Boolean,
            webSupportHandler: WebSupportHandler,
            branchSource: String,
            message: String,
            url: String,
            error: io.branch.referral.BranchError?,
        ) {
            if (error == null) {
                if (linkOnly) {
                    WebSupportCallback.callbackBranchReferralLink(webSupportHandler.webView, url)
                } else {
                    var sharingDone: Boolean
                    // When called from the instance method, branchSource is the page's channel if
                    // ReferralManager.isKnownChannel accepts it, and otherwise default, which
                    // takes the else branch.
                    if (branchSource == "whatsapp") {
                        // A missing WhatsApp only raises a long toast. The share below still runs,
                        // and its result is still reported.
                        if (!CommonUtils.isAppInstall(webSupportHandler.activity!!, "com.whatsapp")) {
                            Toast.makeText(
                                webSupportHandler.activity,
                                "Install WhatsApp OR click on SHARE icon on top right Invite Friends",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        // No app type is set on this share, unlike the else branch, which asks for
                        // EShareAppType.Other.
                        sharingDone =
                            webSupportHandler.shareUtils.share(BpShareData().setShareType(EShareType.Text).setMessage("$message $url"))
                    } else {
                        sharingDone =
                            webSupportHandler.shareUtils.share(
                                BpShareData().setShareType(EShareType.Text).setAppType(EShareAppType.Other)
                                    .setMessage("$message $url"),
                            )
                    }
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

        /**
         * Changes the default account through UpiPluginDataManager. A null object sends parameter
         * missing with code 1010 and does not call the manager. The same null check and failure
         * pair shape changeUpiPinAction, checkBalanceAction and the other UPI helpers here, each
         * with its own failure callback.
         */
        private fun changePrimaryAccountAction(jsonObject: JSONObject?, webSupportHandler: WebSupportHandler) {
            if (jsonObject != null) {
                UpiPluginDataManager.changeDefaultAccount(
                    jsonObject,
                    ChangePrimaryAccountCallback(webSupportHandler),
                )
            } else {
                WebSupportCallback.callbackChangePrimaryAccountFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        /**
         * A null account object sends callbackChangePinFailed with code 1010. Otherwise
         * ChangeUpiPinCallback receives the manager's outcome.
         */
        private fun changeUpiPinAction(jsonObject: JSONObject?, webSupportHandler: WebSupportHandler) {
            if (jsonObject != null) {
                UpiPluginDataManager.changeUpiPin(
                    jsonObject,
                    ChangeUpiPinCallback(webSupportHandler),
                )
            } else {
                WebSupportCallback.callbackChangePinFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        /**
         * A balance check needs the account object. Without it, callbackCheckBalanceFailed gets
         * the missing-parameter pair.
         */
        private fun checkBalanceAction(jsonObject: JSONObject?, webSupportHandler: WebSupportHandler) {
            if (jsonObject != null) {
                UpiPluginDataManager.checkBalance(
                    jsonObject,
                    CheckBalanceCallback(webSupportHandler),
                )
            } else {
                WebSupportCallback.callbackCheckBalanceFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        /**
         * Authorises a collect request only when all four values are present. A null sends
         * callbackCollectAuthFailed with an empty first argument and the missing-parameter pair.
         * The instance overload maps collect, intent, deviceToken and bioMetricConfirmationMessage
         * onto jsonObject, selectedAccount, application and psp by position.
         */
        private fun collectAuthAction(
            jsonObject: JSONObject?,
            selectedAccount: JSONObject?,
            application: String?,
            psp: String?,
            webSupportHandler: WebSupportHandler,
        ) {
            if (jsonObject != null && selectedAccount != null && application != null && psp != null) {
                UpiPluginDataManager.collectAuthRequest(
                    jsonObject,
                    selectedAccount,
                    application,
                    psp,
                    CollectAuthCallback(webSupportHandler),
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

        /**
         * Opens the contact picker through mApp2Utility with request code 2020. The 2020 branch of
         * onActivityResult sends the serialized contact extra, or false with an empty string. When
         * mApp2Utility is null, nothing opens and the page gets no reply.
         */
        private fun contactSelectAction(webSupportHandler: WebSupportHandler) {
            val mApp2Utility = AppConfigurationManager.mApp2Utility
            mApp2Utility?.openContactsForResults(webSupportHandler.activity!!, CONTACT_SELECT_RESULT)
        }

        /**
         * Only shows the given text as a short toast. The clipboard itself is written by the
         * instance copyClipboardAction.
         */
        private fun copyClipboardAction(webSupportHandler: WebSupportHandler, text: String) {
            Toast.makeText(webSupportHandler.activity, text, Toast.LENGTH_SHORT).show()
        }

        private fun deeplinkAction(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        private fun deeplinkActionAlt(function1: (Any?) -> Any?, value: Any?) {
            function1(value)
        }

        private fun deeplinkStringAction(function1: (Any?) -> Any?, value: Any?): String {
            return function1(value) as String
        }

        /**
         * Delinks the user for the given type through UpiPluginDataManager. A null type sends the
         * missing-parameter pair through callbackGetPendingCollectAPIFailed and stops.
         */
        private fun delinkUserAction(type: String?, webSupportHandler: WebSupportHandler) {
            if (type != null) {
                UpiPluginDataManager.delinkUser(
                    type,
                    DelinkUserCallback(webSupportHandler),
                )
            } else {
                WebSupportCallback.callbackGetPendingCollectAPIFailed(
                    webSupportHandler.webView,
                    DEFAULT_ERROR_PARAMETER_MISSING,
                    DEFAULT_ERROR_CODE_PARAMETER_MISSING,
                )
            }
        }

        /**
         * Runs on a computation thread through runInRx, because downloadFile blocks on the
         * network. A stored file's Uri goes to onWhatsAppShareSuccess. A null Uri, from a failed
         * or empty download, sends the something_went_wrong text to onWhatsappShareFailed. Both
         * paths hide the loader that downloadNShareOnWhatApp showed.
         */
        private fun downloadNShareOnWhatAppAction(handler: WebSupportHandler, url: String, text: String?) {
            val uri = handler.downloadFile(url)
            if (uri != null) {
                handler.onWhatsAppShareSuccess(uri, text)
                return
            }
            handler.onWhatsappShareFailed(DorvaVoApplication.context.getString(R.string.something_went_wrong))
        }

        /**
         * Works like the WhatsApp helper above: the same blocking download on a worker thread,
         * then onOtherShareSuccess with the Uri, or onOtherAppShareFailed with the generic text.
         */
        private fun downloadNShareOnOtherAction(handler: WebSupportHandler, url: String,
                                                text: String?) {
            val uri = handler.downloadFile(url)
            if (uri != null) {
                handler.onOtherShareSuccess(uri, text)
                return
            }
            handler.onOtherAppShareFailed(DorvaVoApplication.context.getString(R.string.something_went_wrong))
        }

        /**
         * Passes the profile id on without a null check. DeregisterProfileCallback gets the
         * outcome.
         */
        private fun deregisterProfile(profileId: String?, handler: WebSupportHandler) {
            UpiPluginDataManager.deregisterProfile(profileId, DeregisterProfileCallback(handler))
        }

        /**
         * A null payload reports parameter missing with code 1010 and returns before the manager
         * is called.
         */
        private fun forgetUpiPin(params: JSONObject?, handler: WebSupportHandler) {
            if (params == null) {
                WebSupportCallback.callbackForgetPinFailed(handler.webView, "Parameter missing", "1010")
                return
            }
            UpiPluginDataManager.forgotUpiPin(params, ForgetUpiPinCallback(handler))
        }

        private fun fetchBindedMobileNumber(handler: WebSupportHandler) {
            UpiPluginDataManager.getBindedMobileNumber(BindedMobileNumberCallback(handler))
        }

        /**
         * Asks for READ_PHONE_STATE with request code 3003 and hands each result to
         * DeviceBindingStatusAction. The subscription joins the shared disposable, so ON_DESTROY
         * cancels a request that is still pending.
         */
        private fun requestDevicebindingStatus(handler: WebSupportHandler) {
            val onPermissionResult = DeviceBindingStatusAction(handler)
            handler.disposable.add(
                handler.permissionsManager
                    .requestPermission(arrayOf(Manifest.permission.READ_PHONE_STATE), 3003, false)
                    .subscribe { result -> onPermissionResult(result) }
            )
        }

        private fun listAccountsForBank(
            bankId: String?,
            bankCode: String?,
            profileId: String?,
            accountType: String?,
            handler: WebSupportHandler
        ) {
            // All four values must be non-null. The bank id is the SDK's account provider (s3).
            if (bankId != null && bankCode != null && profileId != null && accountType != null) {
                UpiPluginDataManager.listAccounts(
                    profileId,
                    bankCode,
                    bankId,
                    accountType,
                    ListOfAccountsCallback(handler)
                )
                return
            }
            // Reached only when at least one of the four values is null.
            WebSupportCallback.onListOfAccountsFetchFailed(handler.webView, "Parameter missing", "1010")
        }

        /**
         * A null profile id is sent to the manager as an empty string.
         */
        private fun fetchProfileDetails(profileId: String?, handler: WebSupportHandler) {
            UpiPluginDataManager.getProfileDetails(profileId ?: "", ProfileDetailsCallback(handler))
        }

        /**
         * getRecentTransactionTimestamp and the instance action pass the page's limit in this
         * profileId slot, and the value goes to the manager unchanged.
         */
        private fun fetchRecentTransactions(profileId: String?, handler: WebSupportHandler) {
            UpiPluginDataManager.getRecentTransactions(profileId, RecentTransactionTimestampCallback(handler))
        }

        private fun openAppSettings(handler: WebSupportHandler) {
            CommonUtils.openAppSettingsForResult(handler.activity!!)
        }

        /**
         * setHyperSdkCredentials must have supplied the view first. Otherwise the !! throws.
         */
        private fun showHyperSdkView(handler: WebSupportHandler) {
            handler.hyperSdkView!!.show()
        }

        /**
         * Starts one SMS OTP reader at a time. Holding the handler's monitor stops two
         * near-simultaneous calls from both seeing otpReader as null and starting two readers.
         * When a reader is already running, or the activity is gone, the call does nothing and
         * sends nothing.
         */
        private fun initOtpReader(timeoutMillis: Long?, handler: WebSupportHandler) {
            synchronized(handler) {
                if (handler.otpReader == null && handler.activity != null) {
                    val appSignature = ApplicationSignature.getAppSignature(handler.activity!!)
                    // The app signature is sent to the page before reading starts.
                    WebSupportCallback.callbackAppsignForInitOtpAutoread(handler.webView, appSignature)
                    // The host must be an AppCompatActivity, because the cast throws otherwise.
                    // The timeout is posted with Handler(), which is bound to the calling thread's
                    // looper. A timeout that fires after onReceiveOtp has cleared the reader finds
                    // null and does nothing. For example, an OTP at 20 seconds with the default 90
                    // ends reading at 20 seconds and sends no timeout.
                    handler.otpReader = OtpReader.startOtpRead(
                        handler.activity as AppCompatActivity,
                        OtpReceiverFunction(handler)
                    )
                    // Reading stops after the given time, 90 seconds when none is passed
                    Handler().postDelayed({ handler.onOtpAutoReadTimeout() }, timeoutMillis ?: 90000L)
                }
            }
        }


        /**
         * Request code for the UPI payment app started by startPayment. The 1999 branch of
         * onActivityResult reports the payment result.
         */
        private const val START_APP_INSTALL = 1999
        /**
         * Request code of the storage or media permission in startDownload. downloadImageAction
         * passes the same value as a literal.
         */
        private const val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 6135

        // The static entry points the merged Rx and Runnable classes call: each hands its value to
        // the given step, or runs the named action on the handler.
        @Suppress("UNCHECKED_CAST")
        private fun step(function1: Function1<*, *>) = function1 as (Any?) -> Any?

        /** The failed WhatsApp share's report to the page (DeferredAction kind 2). */
        @JvmStatic fun processValue(handler: WebSupportHandler, message: String) = handler.onWhatsappShareFailed(message)
        /**
         * Each forwarder casts function1 through step and applies it to value. These first ones go
         * through the named wrappers above, which drop the result or cast it to String.
         */
        @JvmStatic fun invokeAppInfo(value: Any?, function1: Function1<*, *>) = appInfoAction(step(function1), value)
        @JvmStatic fun appInfo(value: Any?, function1: Function1<*, *>) = appInfoActionVoid(step(function1), value)
        @JvmStatic fun invokeAppInfoString(value: Any?, function1: Function1<*, *>) = appInfoStringAction(step(function1), value)
        @JvmStatic fun invokeBackCamera(value: Any?, function1: Function1<*, *>) = backCameraAction(step(function1), value)
        @JvmStatic fun changeFullscreenNotificationStateAction2(value: Any?, function1: Function1<*, *>) =
            changeFullscreenNotificationStateActionAlt(step(function1), value)
        @JvmStatic fun invokeDeeplinkSecond(value: Any?, function1: Function1<*, *>) = deeplinkActionAlt(step(function1), value)
        @JvmStatic fun deeplinkActionResult(value: Any?, function1: Function1<*, *>) = deeplinkStringAction(step(function1), value)
        /**
         * From here on, the forwarders return the step's result unchanged.
         */
        @JvmStatic fun invokeRequestAnyFile(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun chooseFileUpload(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokePassContactDataDone(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun sendBitmapToJs2(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeSendBitmapToJs(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeOnActivityResult(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeOnActivityResultFiles(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeActivityResult(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun shareScreenshot(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun shareOnOtherApp(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeWebResultCallback(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeWebErrorCallback(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun acceptCallbackValue(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeDeviceBindingStatus(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeJsEvents(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeOpenPosScanner(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeProcessFilesAsBase64Done(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun processFilesCallback(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun grantPermissions(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeConsumerAction(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeConsumerCallback(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeLaunchScanner(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeStartDownload(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeSendLocationAck(value: Any?, function1: Function1<*, *>) = step(function1)(value)

        /**
         * The handler-first forwarders below run the private helpers or members for code that
         * holds only a handler. Several take the handler first and pass it last, and some reorder
         * the other arguments too.
         */
        @JvmStatic fun getDevicebindingStatus(handler: WebSupportHandler) = requestDevicebindingStatus(handler)
        @JvmStatic fun getBindedMobileNumber(handler: WebSupportHandler) = fetchBindedMobileNumber(handler)
        @JvmStatic fun getProfileDetails(handler: WebSupportHandler, profileId: String?) = fetchProfileDetails(profileId, handler)
        @JvmStatic fun deregisterProfile(handler: WebSupportHandler, profileId: String?) = deregisterProfile(profileId, handler)
        @JvmStatic fun delinkUser(handler: WebSupportHandler, type: String?) = delinkUserAction(type, handler)
        /**
         * The limit arrives in the helper's profileId parameter.
         */
        @JvmStatic fun getRecentTransactionTimestamp(handler: WebSupportHandler, limit: String?) = fetchRecentTransactions(limit, handler)
        /**
         * Calls the instance's private three-argument overload, which checks offset and limit for
         * null.
         */
        @JvmStatic fun getPendingCollectRequestsAction2(offset: Int?, limit: Int?, handler: WebSupportHandler) =
            handler.getPendingCollectRequestsAction(offset, limit, handler)
        /**
         * Arguments move by position: deviceToken becomes application and message becomes psp in
         * collectAuthAction.
         */
        @JvmStatic fun collectAuth(collect: JSONObject?, intent: JSONObject?, deviceToken: String?, message: String?, handler: WebSupportHandler) =
            collectAuthAction(collect, intent, deviceToken, message, handler)
        @JvmStatic fun createMandate(data: JSONObject, params: JSONObject, handler: WebSupportHandler) = handler.createMandate(data, params)
        @JvmStatic fun reclaimFlow(data: JSONObject?, handler: WebSupportHandler) = handler.reclaimFlowAction(data, handler)
        @JvmStatic fun changeUpiPin(data: JSONObject?, handler: WebSupportHandler) = changeUpiPinAction(data, handler)
        /**
         * A null handler throws here rather than reporting anything.
         */
        @JvmStatic fun removeBankAccount(data: JSONObject?, handler: WebSupportHandler?) = handler!!.removeBankAccountAction(data, handler)
        @JvmStatic fun searchTransactions(handler: WebSupportHandler, keyword: String) = handler.searchTransactionsAction(keyword, handler)
        @JvmStatic fun selectContact(handler: WebSupportHandler) = contactSelectAction(handler)
        @JvmStatic fun accessAppLock(handler: WebSupportHandler) = accessAppLockAction(handler)
        @JvmStatic fun copyClipboard(handler: WebSupportHandler, text: String) = copyClipboardAction(handler, text)
        /**
         * Passing null gives the reader the default 90-second timeout.
         */
        @JvmStatic fun initOtpReader(handler: WebSupportHandler) = initOtpReader(null, handler)
        @JvmStatic fun onInitTpapSdkExistingUser(handler: WebSupportHandler) = handler.fetchExistingUserProfile()
        @JvmStatic fun showLoaderAction2(handler: WebSupportHandler) = handler.showLoader()
        @JvmStatic fun reportOtherAppShareFailed(handler: WebSupportHandler, message: String?) = handler.reportOtherAppShareFailed(message)
        @JvmStatic fun reportWhatsappShareFailed(handler: WebSupportHandler, message: String?) = handler.onWhatsappShareFailed(message)
        @JvmStatic fun downloadNShareOnWhatsApp(handler: WebSupportHandler, url: String, message: String?) =
            handler.downloadNShareOnWhatApp(url, message)
        @JvmStatic fun onOtherShareSuccess2(handler: WebSupportHandler, activity: FragmentActivity?, uri: Uri, message: String?) =
            handler.onOtherShareSuccess(uri, message)
        /**
         * The intent must carry a data Uri, which sendSelectedImage reads with !!.
         */
        @JvmStatic fun onActivityResult2(handler: WebSupportHandler, data: Intent) = handler.sendSelectedImage(data)
        @JvmStatic fun mandatoryPermissionChecker2(handler: WebSupportHandler, labels: MutableList<String>) =
            handler.permissionDialog.showPermissionList(labels)
        /**
         * Does nothing once the web view has been collected.
         */
        @JvmStatic fun reloadPage(handler: WebSupportHandler) = handler.webView?.reload()
        @JvmStatic fun showDialog(dialog: android.app.Dialog) = dialog.show()
        /**
         * Calls window.showVerifyUI() in the page and ignores the returned value.
         */
        @JvmStatic fun onActivityResultCompleteSale(view: WebView) = showVerifyUi(view)
        @JvmStatic fun applyMapper(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun applyConsumer(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun mapInvokeResult(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun acceptInvokeResult(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun mapResultLambda(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun acceptResultLambda(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun acceptErrorLambda(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun acceptSubscribeResult(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun invokeProcessFilesAsBase64(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun notifyLocationAck(value: Any?, function1: Function1<*, *>) = step(function1)(value)
        @JvmStatic fun jsEvents() {}
        @JvmStatic fun handleActivityResult(@Suppress("UNUSED_PARAMETER") value: String?) {}
        @JvmStatic fun hyperSdkPaymentProcess(handler: WebSupportHandler) = handler.showLoader(true)
        @JvmStatic fun hideLoaderOnSuccess(handler: WebSupportHandler) = handler.hideLoader()
        /**
         * Only reports the psp_not_found text through onPspLongPressedErrorReceived. No dialog
         * opens here.
         */
        @JvmStatic fun openPspDialog(handler: WebSupportHandler) =
            WebSupportCallback.onPspLongPressedErrorReceived(handler.webView, handler.activity?.getString(R.string.psp_not_found))

        // The permission subscription's dialog: its cross answers whether the permissions are held
        // (SubscribePermissionsCheck), its button asks for them (GpsPromptGrantCallback).
        @JvmStatic fun subscribePermissions(handler: WebSupportHandler) = handler.permissionDialog.attachListener(
            SubscribePermissionsCheck(handler), { handler.requestSubscribedPermissions() }
        )
        /**
         * Shows the permission dialog again without changing subscribedPermission.
         */
        @JvmStatic fun subscribePermissionsRetry(handler: WebSupportHandler) = handler.permissionDialog.showPermissionDialog()
        @JvmStatic fun showGpsPrompt(handler: WebSupportHandler) = handler.permissionDialog.showEnableGpsText()

        /**
         * evaluateJavascript must be called on the web view's UI thread, as WebView requires for
         * all its methods.
         */
        private fun showVerifyUi(view: WebView) {
            view.evaluateJavascript("window.showVerifyUI()") { }
        }
    }

    // endregion Static Variables

    // region Variables
    private var maxImageSize = 0L
    /**
     * Path of the last captured photo. sendBitmapToJs reads it with !!, so it must be set before a
     * camera result is processed. The 6139 branch sets it from the returned Uri's path.
     */
    internal var photoPath: String? = null
    /**
     * Set to true by subscribePermissionsAction. While it is true, each onResume dismisses the
     * permission dialog once location is on, or asks for a location fix otherwise.
     */
    internal var isPermissionSubscribeActive = false
    /**
     * Container for the payment SDK's view, supplied by setHyperSdkCredentials. showHyperSdkView
     * and hyperSdkPaymentProcessAction use it with !!.
     */
    internal var hyperSdkView: FrameLayout? = null
    private var bpWallpaperChangeReceiver: BpWallpaperChangeReceiver? = null
    /**
     * When true, a back press goes to the page instead of finishing the activity. The page sets it
     * through subscribeBackButtonAction.
     */
    var isSubscribeBackButton: Boolean = false
    /**
     * Non-null only while an OTP read is running. initOtpReader sets it under the handler's lock,
     * and onReceiveOtp and onOtpAutoReadTimeout stop and clear it.
     */
    private var otpReader: OtpReader? = null
    var webSupportEventListener: WebSupportEventListener? = null
    /**
     * Opens the security settings in accessAppLockAction when no screen lock is set.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<Intent>? = requestPermissionLauncherRef
    /**
     * The weak references keep this handler from holding the activity and web view alive. The
     * activity and webView getters return null once those objects are gone.
     */
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    /**
     * Every Rx subscription made here is added to this composite, and onDestroy disposes it.
     * RxJava disposes anything added to an already disposed composite at once, so work requested
     * after destroy is cancelled.
     */
    val disposable = CompositeDisposable()
    /**
     * Full permission names, such as android.permission.ACCESS_FINE_LOCATION, stored by
     * subscribePermissionsAction. requestSubscribedPermissions asks for them and
     * mandatoryPermissionChecker labels them.
     */
    internal var subscribedPermission = emptyArray<String>()
    /**
     * The UPI intent string from the last openPspDialogAction call.
     */
    private var upiIntent = ""
    /**
     * Package and display name of the app the user picked in the PSP dialog, set in
     * onContinueClicked before startPayment runs.
     */
    private var selectedPSPPackage = ""
    private var selectedPSPName = ""
    /**
     * Chooses the path in startTpapSdkInitialisation. True goes to the permission check and the
     * SDK start; false goes to device binding first.
     */
    internal var pluginDeviceBindingStatus = false
    /**
     * "N/A" replaces an invalid feature name from openPspDialogAction.
     */
    private var featureName: String? = ""
    /**
     * The host activity when it implements LoaderViewContract, else null, in which case showLoader
     * and hideLoader do nothing.
     */
    private var iLoader: LoaderViewContract? = null
    /**
     * Built in init around the web view, and handed to the wallpaper receiver when one is first
     * registered.
     */
    internal val bpWallpaperSetCallback: BpWallpaperSetCallback

    // endregion Variables

    // region Delegates
    private val shareUtils: BpShareImpl by lazy(ShareUtilsInitializer(activity))
    /**
     * Created on first use from the constructor's activity. Each requestPermission call below
     * returns a stream whose item destructures to a granted flag.
     */
    internal val permissionsManager: PermissionsManager by lazy(PermissionsManagerFactory(activity))
    /**
     * One dialog shared by subscribePermissionsAction, mandatoryPermissionChecker and onResume.
     */
    internal val permissionDialog: PermissionDialog by lazy(PermissionDialogFactory(activity))
    private val contactProvider: BpContactProvider by lazy(ContactProviderFactory(activity))
    /**
     * On Android 13 (API 33) and later, the share and download paths ask for READ_MEDIA_IMAGES. On
     * older versions they ask for WRITE_EXTERNAL_STORAGE.
     */
    private val writeImagePermission: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    // endregion Delegates
    init {
        // Loader calls reach the host only when it implements LoaderViewContract.
        this.iLoader = if (activity is LoaderViewContract) {
            activity
        } else {
            null
        }
        // Registering here makes onResume and onDestroy follow the activity's lifecycle. Without
        // it the disposable would not be cleared on destroy, and location checks would not rerun
        // on resume.
        activity.lifecycle.addObserver(this)
        // Assigned here because the val has no initializer and needs the constructor's web view.
        bpWallpaperSetCallback = BpWallpaperSetCallback(webView)
    }

    /**
     * Shows the system screen-lock confirmation. The result comes back under request code 1895,
     * which onActivityResult reports as success or failure.
     */
    private fun authenticateApp(title: String, description: String) {
        val keyguardManager = activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // KeyguardManager returns null here when no secure lock is set. Starting a null intent
        // then throws, and the catch below reports failure and asks the user to set a lock.
        val authIntent = keyguardManager.createConfirmDeviceCredentialIntent(title, description)
        try {
            // Request code for the device credential confirmation result
            activity!!.startActivityForResult(
                authIntent,
                1895,
            )
        } catch (e: Exception) {
            WebSupportCallback.callbackAuthenticateApp(webView, false, "failure")
            Toast.makeText(activity!!, "Please set your screen lock.", Toast.LENGTH_LONG).show()
        }
    }

    private fun checkBatteryOptimization() {
        val intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        activity?.startActivity(intent)
    }

    /**
     * Gathers the picked Uris: every clipData item first, then the single data Uri. A three-file
     * multi-select gives three entries from clipData. A null intent gives an empty list.
     */
    private fun collectUrisFromIntent(data: Intent?): MutableList<Uri> {
        val result = mutableListOf<Uri>()
        data?.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) {
                result += clip.getItemAt(i).uri
            }
        }
        data?.data?.let { result += it }
        return result
    }


    /**
     * Reads through the weak reference on each access, so two reads in one method can differ if
     * the activity is collected in between.
     */
    internal val activity: FragmentActivity?
        get() = this.activityRef.get()

    internal val webView: WebView?
        get() = this.webViewRef.get()

    /**
     * Gives the next page of the web view this bridge under [name] only when it is one of the
     * app's own pages (WebRoutingManager.isOwnPage); any other page loads without it.
     */
    fun exposeBridgeFor(url: String?, name: String) {
        // A new WebSupportJSInterface wrapping this handler is added for the app's own pages. A
        // null url parses to null and is judged by WebRoutingManager.isOwnPage like any other
        // value.
        if (WebRoutingManager.isOwnPage(url?.let { Uri.parse(it) })) webView?.addJavascriptInterface(WebSupportJSInterface(this), name)
        else webView?.removeJavascriptInterface(name)
    }

    private fun fileSelectionError() {
        WebSupportCallback.callbackFileFailed(this.webView)
    }

    /**
     * The dismissal is posted to the UI thread, so callers on any thread can use it. Nothing runs
     * once the activity is gone.
     */
    internal fun dismissDialog(dialog: Dialog) {
        this.activity?.runOnUiThread { dialog.dismiss() }
    }

    /**
     * Posted to the UI thread. With no activity, or a host that is not a LoaderViewContract,
     * nothing happens.
     */
    internal fun hideLoader() {
        this.activity?.runOnUiThread { iLoader?.hideLoading() }
    }

    /**
     * Loads the image as a bitmap with Glide, saves it through CommonUtils.saveImage and reports
     * true. A failed load reports false. Needs a live activity, read with !!.
     */
    private fun downloadImageFile(url: String) {
        Glide.with(this.activity!!).asBitmap().load(url).into(object :
            CustomTarget<Bitmap>() {

            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(exception: Drawable?) {
                WebSupportCallback.callbackDownloadImage(this@WebSupportHandler.webView, false)
            }

            override fun onResourceReady(image: Bitmap, res: Transition<in Bitmap>?) {
                CommonUtils.saveImage(image)
                WebSupportCallback.callbackDownloadImage(
                    this@WebSupportHandler.webView,
                    true
                )
            }
        })
    }

    /**
     * Shows the loader, then downloads and shares on a computation thread. On the success path,
     * onOtherShareSuccess hides the loader.
     */
    internal fun downloadNShareOnOther(url: String, message: String?) {
        showLoader()
        val handler = this
        runInRx { downloadNShareOnOtherAction(handler, url, message) }
    }

    internal fun downloadNShareOnWhatApp(url: String, message: String?) {
        showLoader()
        runInRx { downloadNShareOnWhatAppAction(this, url, message) }
    }

    /**
     * Downloads synchronously with execute(), so it must run off the main thread, where Android
     * forbids network calls. A PDF keeps the file name taken from the url when that name is valid.
     * Other types are saved with only their extension. Returns null when the body is empty or when
     * an IOException is logged.
     */
    private fun downloadFile(url: String): Uri? {
        var uri: Uri? = null
        try {
            val body = ApiManager.downloadFile(url).execute().body()
            body?.let {
                val extension = FileUtils.getExtensionName(url)
                // The comparison ignores case, so an extension of PDF also takes this branch.
                uri = if (extension?.lowercase() == "pdf") {
                    val name = FileUtils.getFileNameFromUrl(url)
                    if (StringUtils.isValidString(name)) FileUtils.saveResponseBody(
                        body,
                        extension,
                        name
                    ) else FileUtils.saveResponseBody(body, extension)
                } else FileUtils.saveResponseBody(body, extension!!)
            }
        } catch (e: IOException) {
            logOnFirebase(e)
        }
        return uri
    }

    /**
     * The checks run in a fixed order: gather the Uris, fall back to a camera photo, reject
     * oversize files, reject wrong types, then convert. An oversize file or an empty list is
     * reported to the page. A wrong type only shows a toast. A missing activity returns with no
     * reply.
     */
    private fun handleFilePickerResult(
        activity: Activity?,
        data: Intent?,
        webView: WebView
    ) {
        if (activity == null) return

        val selectedFiles = collectUrisFromIntent(data)

        // Handle camera capture (no data URI, only stored in FileUtils)
        if (data?.data == null && data?.clipData == null) {
            // With neither data nor clipData, the result is treated as a camera capture, and the
            // camera Uri stored in FileUtils, if there is one, becomes the only file.
            FileUtils.storedCameraImageUri()?.let { selectedFiles.add(it) }
        }

        // Check file size
        if (isFileSizeExceeded(selectedFiles)) {
            notifyFileSizeExceeded(activity, webView)
            return
        }

        // Mime type validation
        if (!FileUtils.isFileCorrectMimeType(selectedFiles, activity)) {
            Toast.makeText(
                activity,
                DorvaVoApplication.context.resources.getString(R.string.file_selected_is_invalid),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // If valid → process files
        if (selectedFiles.isNotEmpty()) {
            // Conversion runs in processFilesAsBase64, off the main thread.
            processFilesAsBase64(activity, selectedFiles, webView)
        } else {
            WebSupportCallback.onRequestFilesError(webView, "No file selected")
        }
    }

    /**
     * Maps each allowed MIME type to the read permissions it needs, using a set so repeats
     * collapse. One video entry and one image entry on API 33 give READ_MEDIA_VIDEO,
     * READ_MEDIA_IMAGES and CAMERA. On API 32 they give READ_EXTERNAL_STORAGE and CAMERA. A null
     * array gives an empty array.
     */
    private fun getDynamicPermissions(allowedMimeTypes: JSONArray?): Array<String> {
        val permissionSet = mutableSetOf<String>()
        allowedMimeTypes?.let { jsonArray ->
            for (i in 0 until jsonArray.length()) {
                val mimeType = jsonArray.optString(i)
                // Types that match neither VIDEO nor IMAGE still ask for image read access.
                when {
                    FileUtils.SupportedMimeType.VIDEO.matches(mimeType) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionSet.add(Manifest.permission.READ_MEDIA_VIDEO)
                        } else {
                            permissionSet.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                    FileUtils.SupportedMimeType.IMAGE.matches(mimeType) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionSet.add(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            permissionSet.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        permissionSet.add(Manifest.permission.CAMERA)
                    }
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionSet.add(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            permissionSet.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                }
            }
        }
        return permissionSet.toTypedArray()
    }

    /**
     * Finds the widget enum entry whose name equals the trimmed key, ignoring case, so " qr_code "
     * gives QR_CODE. A null or unknown key gives null, and addAppWidgetToHomeAction then does
     * nothing.
     */
    private fun getWidgetTypeFromKey(key: String?): AppWidgetHomeScreen? {
        val screens = AppWidgetHomeScreen.values()
        for (i in screens.indices) {
            val probably = screens[i]
            if (probably.name.equals(key?.trim(), ignoreCase = true)) {
                return probably
            }
        }
        return null
    }

    /**
     * Display names for known UPI app package ids. Any other id gives an empty string, and
     * sendPspResponseAction still reports that id with the empty name.
     */
    private fun getPspName(appID: String): String {
        return when (appID) {
            "com.phonepe.app" -> "PhonePe"
            "com.myairtelapp" -> "Airtel"
            "in.org.npci.upiapp" -> "BHIM"
            "com.olacabs.customer" -> "Ola"
            "com.csam.icici.bank.imobile" -> "ICICI iMobile"
            "net.one97.paytm" -> "Paytm"
            "com.mobikwik_new" -> "Mobikwik"
            "com.google.android.apps.nbu.paisa.user" -> "Google Pay"
            else -> ""
        }
    }

    /**
     * Fetches a page of pending collect requests. Offset and limit must both be non-null.
     * Otherwise the missing-parameter pair goes to the page and the manager is not called.
     */
    private fun getPendingCollectRequestsAction(
        offset: Int?,
        limit: Int?,
        handler: WebSupportHandler
    ) {
        if (offset == null || limit == null) {
            WebSupportCallback.callbackGetPendingCollectAPIFailed(
                handler.webView, "Parameter missing", "1010"
            )
            return
        }
        UpiPluginDataManager.getPendingCollectRequest(
            offset,
            limit,
            PendingCollectRequestsCallback(handler)
        )
    }

    /**
     * Builds a map from the page's short permission names to granted or not. Names the app does
     * not list among its valid permissions are left out of the map. When
     * CommonUtils.retrieveValidPermissions returns null, the map is empty. Example: CAMERA granted
     * and FOO not valid gives {CAMERA=true}.
     */
    private fun getPermissionStatus(permissionList: List<String>): HashMap<String, Boolean> {
        val response = hashMapOf<String, Boolean>()
        val validPermissions = CommonUtils.retrieveValidPermissions(activity!!) ?: return response
        permissionList.forEach { permission ->
            if (!validPermissions.contains("android.permission.$permission")) {
                // Skips only this name; forEach continues with the next one.
                return@forEach
            }
            if (ContextCompat.checkSelfPermission(activity!!, "android.permission.$permission") == PackageManager.PERMISSION_DENIED) {
                response.put(permission, false)
            } else {
                response.put(permission, true)
                // Turning on location is a side effect of the status check: a granted
                // ACCESS_FINE_LOCATION with location off calls LocationHandler.enable. The test is
                // whether the permission's full name contains the short name.
                if (Manifest.permission.ACCESS_FINE_LOCATION.contains(permission) && !LocationHandler.isLocationEnabled()) {
                    LocationHandler.enable()
                }
            }
        }
        return response
    }



    // Runs when OTP auto read times out
    internal fun onOtpAutoReadTimeout() {
        // Acts only while a reader is still running. After onReceiveOtp has cleared it, a late
        // timeout sends nothing.
        otpReader?.let {
            it.stopOtpRead()
            otpReader = null
            WebSupportCallback.callbackOtpAutoreadTimeout(webView)
        }
    }

    /**
     * Starts the UPI SDK. simSlotIndex must be a decimal number or null, because toInt throws on
     * anything else. Success sends two status updates with an empty message and code, then the SDK
     * result. Failure sends the device binding status with the failure message and code, then
     * onSDKInitialised false.
     */
    internal fun initializeUPISDK(forceDeviceBinding: Boolean?, simSlotIndex: String?, operatorName: String?, mobile: String?, context: Context, deviceRefId: String?){
        UpiPluginDataManager.initialiseTPAPUpiSDK(
            forceDeviceBinding = forceDeviceBinding,
            simSlotIndex = simSlotIndex?.toInt(),
            operator = operatorName,
            context = context,
            deviceRefId = deviceRefId ?: "",
            callback = object : TPAPWebCallback {
                override fun onComplete(result: Any?) {
                    WebSupportCallback.onInitSdkStatusUpdated(webView, "DEVICE_BINDING_STATUS", "", "")
                    WebSupportCallback.onInitSdkStatusUpdated(webView, "MOBILE_VERIFICATION_STATUS", "", "")
                    sdkIntialisedCallback(result)
                }

                override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
                    WebSupportCallback.onInitSdkStatusUpdated(webView, "DEVICE_BINDING_STATUS", failureMessage, failureCode)
                    WebSupportCallback.onSDKInitialised(webView, false, "")
                }

            })
    }

    // Starts the SDK directly once the device is bound, otherwise binds the device first
    private fun startTpapSdkInitialisation(array: JSONArray?, forceDeviceBinding: Boolean?, simSlotIndex: String?, operatorName: String?, mobile: String?, hostActivity: FragmentActivity) {
        // A bound device goes through permissionlogic first. That method reports the permission
        // status to the page itself, so a false return needs no further callback here.
        if (pluginDeviceBindingStatus) {
            if (!permissionlogic(array)) {
                return
            }
            initializeUPISDK(forceDeviceBinding, simSlotIndex, operatorName, mobile, hostActivity, "")
        } else {
            // An unbound device binds first with the given mobile number, or an empty string.
            // InitiliseTpapSdkDeviceBindingCallback then starts the SDK with the same arguments,
            // without the permission check.
            UpiPluginDataManager.startDeviceBinding(
                mobile ?: "",
                InitiliseTpapSdkDeviceBindingCallback(this, array, forceDeviceBinding, simSlotIndex, operatorName, mobile, hostActivity)
            )
        }
    }

    private fun isFileSizeExceeded(uriList: List<Uri>): Boolean {
        val maxFileSize = FeatureFlags.getString("max_file_size_selected")
        return FileUtils.maxFileSizeBytes(uriList, maxFileSize.toDouble())
    }

    /**
     * Wraps an iterator so it can be used with forEach. The wrapper returns the same iterator each
     * time, so it can be walked only once.
     */
    private fun <T> iterate(i: Iterator<T>): Iterable<T> = IteratorIterable(i)

    /**
     * Loads the checkout HTML for the session id on the UI thread. The interface named Android is
     * added before the load, because WebView makes an interface visible only to pages loaded after
     * it is added. Only a WebViewActivity host gets the interface.
     */
    private fun loadDataWithBaseUrl(paymentSessionID: String) {
        activity?.runOnUiThread {
            webView?.let { view ->
                if (activity is WebViewActivity) {
                    val webViewActivity = activity as WebViewActivity
                    view.addJavascriptInterface(CFWebIntentJSInterface(webViewActivity), "Android")
                }
                // The base URL and history URL are empty strings. The HTML comes from
                // CFWebIntentJSInterface.getHtmlForm.
                view.loadDataWithBaseURL(
                    "", CFWebIntentJSInterface.getHtmlForm(paymentSessionID),
                    "text/html", Xml.Encoding.UTF_8.name, ""
                )
            }
        }
    }

    private fun createMandate(data: JSONObject, params: JSONObject) {
        UpiPluginDataManager.mandateCreation(data, params, MandateCreationCallback(this))
    }

    /**
     * Asks for every subscribed permission under request code 2001. The result goes through
     * SubscribeDispatchConsumer to GpsPromptGrantCallback.
     */
    private fun requestSubscribedPermissions() {
        disposable.add(
            permissionsManager.requestPermission(subscribedPermission, 2001, true)
                .subscribe(SubscribeDispatchConsumer(0, GpsPromptGrantCallback(this)))
        )
    }

    /**
     * Turns the subscribed permissions into readable labels for the dialog. Only three permissions
     * have labels, so any other name, such as CAMERA, is left out of the list. Granted and missing
     * permissions are listed alike.
     */
    private fun mandatoryPermissionChecker() {
        val permissionList = ArrayList<String>()
        for (permission in subscribedPermission) {
            when (permission) {
                "android.permission.ACCESS_FINE_LOCATION" -> permissionList.add("Device Location Permission")
                "android.permission.WRITE_EXTERNAL_STORAGE" -> permissionList.add("Write Storage Permission")
                "android.permission.READ_CONTACTS" -> permissionList.add("Phone Contact Permission")
            }
        }
        activity?.runOnUiThread {
            permissionDialog.showPermissionList(permissionList)
        }
    }

    /**
     * Shows the limit with one decimal in the device locale: a flag of 2.5 shows 2.5, or 2,5 in a
     * locale that writes a decimal comma. The page then gets the file limit exceeded error.
     */
    private fun notifyFileSizeExceeded(activity: Activity, view: WebView?) {
        val maxFileSize = String.format(
            Locale.getDefault(), "%.1f",
            FeatureFlags.getString("max_file_size_selected").toDouble()
        )
        Toast.makeText(
            DorvaVoApplication.getContext(),
            activity.getString(R.string.file_size_exceed_limit, maxFileSize),
            Toast.LENGTH_SHORT
        ).show()
        WebSupportCallback.onRequestFilesError(view, "file limit exceeded")
    }

    // Reads the picked image and hands it to the web view as base64
    private fun sendSelectedImage(intent: Intent) {
        activity?.let {
            val uri = intent.data
            // The intent must carry a data Uri, which is read here with !!.
            val fileName = FileUtils.getFileName(uri!!)
            try {
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(it.contentResolver, uri)
                val base64 = ImageProcessingUtils.getEncoded64ImageStringFromBitmap(bitmap)
                // Both outcomes are posted to the UI thread, so this method can run on a worker
                // thread.
                it.runOnUiThread {
                    WebSupportCallback.callbackFileSuccess(webView, base64, fileName)
                }
            } catch (e: IOException) {
                it.runOnUiThread {
                    fileSelectionError()
                }
            }
        }
    }

    private fun fetchExistingUserProfile() {
        UpiPluginDataManager.fetchProfileDetailsExistingUser(ExistingUserProfileCallback(this))
    }

    /**
     * Hides the loader and reports the failure, using an empty string in place of a null message.
     */
    private fun reportOtherAppShareFailed(message: String?) {
        hideLoader()
        WebSupportCallback.callbackOtherAppShareFailed(webView, message ?: "")
    }

    /**
     * Runs on the UI thread, hides the loader, and shares the image through a new BpShareImpl on
     * the current activity. The share's boolean decides between the success and failure callbacks.
     */
    private fun onOtherShareSuccess(uri: Uri, message: String?) {
        activity?.let {
            it.runOnUiThread {
                hideLoader()
                if (BpShareImpl(it).share(
                        BpShareData().setAppType(EShareAppType.Other).setUri(uri).setMessage(message)
                            .setShareType(EShareType.Image)
                    )
                ) {
                    WebSupportCallback.callbackOtherAppShareSuccess(webView)
                } else {
                    WebSupportCallback.callbackOtherAppShareFailed(webView, it.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    /**
     * Reports the OTP or its error, then stops and clears the reader. Clearing it makes any
     * pending timeout a no-op.
     */
    internal fun onReceiveOtp(result: OtpResult) {
        if (result.isSuccess) {
            WebSupportCallback.callbackOtpSuccess(webView, result.otp)
        } else {
            WebSupportCallback.callbackOtpError(webView, result.errorMsg ?: "")
        }
        otpReader?.let {
            it.stopOtpRead()
            otpReader = null
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is not installed, and that becomes
     * the not-installed failure. When the package exists, success is reported whatever the share
     * call returns.
     */
    private fun onWhatsAppShareSuccess(uri: Uri, message: String?) {
        activity?.let {
            it.runOnUiThread {
                hideLoader()
                try {
                    it.packageManager.getPackageInfo("com.whatsapp", 0)
                    BpShareImpl(it).share(BpShareData().setUri(uri).setMessage(message))
                    WebSupportCallback.callbackWhatsAppShareSuccess(webView)
                } catch (e: PackageManager.NameNotFoundException) {
                    WebSupportCallback.callbackWhatsAppShareFailed(
                        webView, activity?.getString(R.string.whats_app_not_installed) ?: ""
                    )
                }
            }
        }
    }

    private fun onWhatsappShareFailed(message: String?) {
        activity?.runOnUiThread {
            hideLoader()
            WebSupportCallback.callbackWhatsAppShareFailed(webView, message ?: "")
        }
    }

    /**
     * Any exception from starting the dialer, for example when no app can dial, is reported as
     * dialer_not_installed.
     */
    private fun openDialer(mobileNumber: String) {
        activity?.let {
            try {
                it.startActivity(CommonUtils.getDialMobileNumberIntent(mobileNumber))
                WebSupportCallback.onOpenDialerSuccess(webView)
            } catch (e: Exception) {
                sendOpenDialerError(
                    DorvaVoApplication.getContext().getString(R.string.dialer_not_installed)
                )
            }
        }
    }

    /**
     * Shows the PSP picker only while the activity is resumed. In any other state the call does
     * nothing and reports nothing. When none of the listed apps is installed, the page gets
     * NO_PSP_INSTALLED with false.
     */
    internal fun openPSPDialog(upiIntent: String, list: List<String>) {
        val currentActivity = activity!!
        if (currentActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val installedPsps = CommonUtils.getInstalledPsps(list)
            if (installedPsps.isEmpty()) {
                WebSupportCallback.callBackPSPDialogInfo(webView, false, "NO_PSP_INSTALLED")
                return
            }
            val dialogActivity = activity!!
            // Continue reports PAYMENT_STARTED, remembers the chosen package and its label, then
            // starts the payment with that package. Closing reports USER_CLOSED. Both report true.
            val listener = object : PspDialogListener {
                override fun onContinueClicked(paymentMode: String) {
                    WebSupportCallback.callBackPSPDialogInfo(webView, true, "PAYMENT_STARTED")
                    selectedPSPPackage = paymentMode
                    selectedPSPName = CommonUtils.getAppNameFromPackageName(activity!!, selectedPSPPackage)
                    startPayment(upiIntent, paymentMode)
                }

                override fun onDialogClosed() {
                    WebSupportCallback.callBackPSPDialogInfo(webView, true, "USER_CLOSED")
                }
            }
            PspDialog(dialogActivity, installedPsps, listener).show()
        }
    }

/**
 * After device binding finishes, starts the SDK with the arguments kept from
 * startTpapSdkInitialisation and an empty device reference id. A binding failure reports
 * onSDKInitialised false with the failure message.
 */
private class InitiliseTpapSdkDeviceBindingCallback(val handler: WebSupportHandler, val array: JSONArray?, val isDeviceBinding: Boolean?, val simSlotIndex: String?, val operatorName: String?, val mobileNumber: String?, val hostActivity: FragmentActivity):
    TPAPWebCallback {
    override fun onComplete(result: Any?) {
        handler.initializeUPISDK(isDeviceBinding, simSlotIndex, operatorName, mobileNumber, hostActivity, "")
    }

    override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
        WebSupportCallback.onSDKInitialised(handler.webView, false, failureMessage)
    }
}

/**
 * Reports an existing user's profile through sdkIntialisedCallback, which passes on only String
 * results. A failure reports false with the message.
 */
private class ExistingUserProfileCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        handler.sdkIntialisedCallback(result)
    }

    override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
        WebSupportCallback.onSDKInitialised(handler.webView, false, failureMessage)
    }
}

/**
 * An Iterable over a single iterator. Every call to iterator() returns the same one, so a second
 * pass finds it used up.
 */
private class IteratorIterable<T>(private val iterator: Iterator<T>) : Iterable<T> {
        override fun iterator(): Iterator<T> {
                return iterator
            }
    }


    /**
     * Raises a complaint only when all three values are present. Any null sends the
     * missing-parameter pair through callbackRaiseComplaintFailed.
     */
    private fun raiseComplaintAction(
        errorType: String?,
        description: String?,
        orderId: String?,
        handler: WebSupportHandler
    ) {
        if (errorType != null && description != null && orderId != null) {
            (
                    UpiPluginDataManager.raiseComplaint(
                        orderId,
                        description,
                        errorType,
                        RaiseComplaintCallback(
                            handler
                        )
                    )
                    )
        } else {
            WebSupportCallback.callbackRaiseComplaintFailed(
                handler.webView,
                "Parameter missing", "1010"
            )
        }
    }

    /**
     * A null payload reports the missing-parameter pair. Otherwise the account is delinked and
     * RemoveBankAccountCallback gets the outcome.
     */
    private fun removeBankAccountAction(obj: JSONObject?, handler: WebSupportHandler) {
        if (obj == null) {
            WebSupportCallback.callbackRemoveAccountFailed(
                handler.webView,
                "Parameter missing", "1010"
            )
        } else {
            UpiPluginDataManager.delinkAccount(
                obj,
                RemoveBankAccountCallback(
                    handler
                )
            )
        }
    }

    /**
     * The keyword goes to the manager as given, without checks.
     */
    private fun searchTransactionsAction(searchByKeyword: String, handler: WebSupportHandler) {
        UpiPluginDataManager.searchTransaction(
            searchByKeyword,
            SearchTransactionsCallback(handler)
        )
    }

    /**
     * A null payload is passed on to the manager unchanged.
     */
    private fun reclaimFlowAction(obj: JSONObject?, handler: WebSupportHandler) {
        UpiPluginDataManager.reclaimFlow(
            obj,
            ReclaimFlowCallback(
                handler
            )
        )
    }

    private fun onInvalidPspIntent(handler: WebSupportHandler) {
        Toast.makeText(DorvaVoApplication.context, "INVALID UPI INTENT", Toast.LENGTH_LONG).show()
        WebSupportCallback.callBackPSPDialogInfo(handler.webView, false, "INVALID_PARAMS")
    }

    /**
     * Does nothing when the activity is gone. Otherwise asks for CAMERA under request code 6137.
     */
    private fun openPosScanner(type: EScanType) {
        if (activity == null) {
            return
        }
        val permissionRequest = permissionsManager.requestPermission(
            Manifest.permission.CAMERA,
            6137, false
        )
        // Opens the scanner once the camera permission is granted; the result arrives under request code 6136
        val observer = ConsumerSingleObserver<GrantResult>({ (isGranted) ->
            if (isGranted) {
                activity!!.startActivityForResult(
                    BpScannerActivity.getStartIntent(
                        activity!!, type
                    ), 6136
                )
            } else {
                sendPosScannerError("camera permission not granted")
            }
        }, Functions.ERROR_CONSUMER)
        // ConsumerSingleObserver is itself the Disposable, so adding it after subscribing lets
        // onDestroy drop a late permission result. Errors go to Functions.ERROR_CONSUMER, RxJava's
        // default error handler.
        permissionRequest.subscribe(observer)
        disposable.add(observer)
    }

    /**
     * Opens the all-apps notification settings under request code 104. The 104 branch then checks
     * POST_NOTIFICATIONS whatever the result code. If no activity handles the action, a toast says
     * so and the page gets nothing.
     */
    private fun openSystemNotificationSettings() {
        val intent = Intent("android.settings.ALL_APPS_NOTIFICATION_SETTINGS")
        activity?.let {
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivityForResult(intent, 104)
            } else {
                Toast.makeText(
                    it, DorvaVoApplication.context.resources
                        .getString(R.string.global_notification_settings_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Reads "upi" into key 0 and "package" into key 1. getString throws for a missing key, and the
     * catch keeps whatever was stored before, so a payload without "package" gives only key 0.
     * Malformed JSON gives an empty array.
     */
    private fun parseUpiIntent(jsObj: String): SparseArray<String> {
        val upiDataList = SparseArray<String>()
        try {
            val jsonObject = JSONObject(jsObj)
            if (StringUtils.isValidString(jsonObject.getString("upi"))) {
                upiDataList.append(0, jsonObject.getString("upi"))
            }
            if (StringUtils.isValidString(jsonObject.getString("package"))) {
                upiDataList.append(1, jsonObject.getString("package"))
            }

        } catch (e: Exception) {
            logOnFirebase(e)
        }
        return upiDataList
    }

    /**
     * Serializes the contacts to JSON on an IO thread and delivers them to the page on the main
     * thread. subscribeOn moves the upstream work wherever it sits in the chain, so the order of
     * the two scheduler calls does not matter. Errors go to PassContactErrorIgnore.
     */
    private fun passContactDataToJs(list: List<ContactInfo>) {
        disposable.add(Observable.just(list).map {
            Gson().toJson(it)
        }.
        observeOn(
                AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe({ x ->
                WebSupportCallback.callBackContactInfo(webView, true, false, x)
        },
                        PassContactErrorIgnore))
    }


    /**
     * With a web view, the page gets callbackPermissionFailure with an empty JSON object. Without
     * one, a BaseActivity host shows a please-try-again snackbar, and any other host shows
     * nothing.
     */
    internal fun permissionGrantFailure() {
        if (webView != null) {
            WebSupportCallback.callbackPermissionFailure(webView, false, "{}")
        } else if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).showSnackBar(
                activity!!.window!!.decorView,
                activity!!.getString(R.string.please_try_again), false, true
            )
        }
    }

    /**
     * Checks the page's short permission names before the SDK starts and reports
     * PERMISSIONS_STATUS. A null array reports NOT_AVAILABLE and returns false. Names the app does
     * not declare are skipped. The first declared permission that is not held stops the loop,
     * reports DENIED or PERMANENTLY_DENIED and returns false. When all are held, it reports an
     * empty status and returns true.
     */
    internal fun permissionlogic(permission: JSONArray?): Boolean {
        var largest: Unit? = null
        var largestIndex: Boolean = true;
        permission?.let {
            val strings = permission.asStringList()
            val activity = activity
            val referredPermissions =
                CommonUtils.retrieveValidPermissions(activity!!) ?: emptyList()
            for (i in strings) {
                val permission = "android.permission.$i"
                if (permission in referredPermissions &&
                    !permissionsManager.hasPermission(
                        permission
                    )
                ) {
                    // When the system would not show a rationale, the result is reported as
                    // PERMANENTLY_DENIED; otherwise it is DENIED. Example: READ_SMS refused once,
                    // with the rationale still shown, reports DENIED.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity!!,
                            permission
                        )
                    ) {
                        WebSupportCallback.onInitSdkStatusUpdated(
                            webView,
                            "PERMISSIONS_STATUS",
                            "PERMANENTLY_DENIED",
                            ""
                        )
                    } else {
                        WebSupportCallback.onInitSdkStatusUpdated(
                            webView,
                            "PERMISSIONS_STATUS",
                            "DENIED",
                            ""
                        )
                    }
                    return false
                }
            }
            // Reached only when the array is non-null and no missing permission caused an early
            // return. largest then selects the success branch below.
            largest = Unit
        }

        if (largest == null) {
            WebSupportCallback.onInitSdkStatusUpdated(
                webView,
                "PERMISSIONS_STATUS",
                "NOT_AVAILABLE",
                ""
            )
            largestIndex = false
        } else {
            WebSupportCallback.onInitSdkStatusUpdated(
                webView,
                "PERMISSIONS_STATUS",
                "",
                ""
            )
            largestIndex = true
        }

        return largestIndex
    }

    /**
     * Starts the payment only when both the UPI string at key 0 and the package at key 1 were
     * parsed. A size below 2 does nothing and reports nothing.
     */
    private fun prepareUpiIntent(array: SparseArray<String>?) {
        if (array != null && array.size() >= 2) {
            val upi = array.get(0)
            val pkg = array.get(1)
            startPayment(upi!!, pkg!!)
        }
    }

    /**
     * A valid UPI intent loads the app configuration and hands it, with the intent, to
     * ProceedWithPspsAction. An invalid one reports INVALID_PARAMS with false.
     */
    private fun proceedWithAvailablePsps(upi: String) {
        if (CommonUtils.isValidUpiIntent(upi))
            AppConfigurationManager.getAppConfiguration(
                ProceedWithPspsAction(
                    upi, this
                ), null
            )
        else {
            WebSupportCallback.callBackPSPDialogInfo(this.webView, false, "INVALID_PARAMS")
        }
    }

    /**
     * Converts each Uri with Base64FileConverter on a computation thread, gathers the results into
     * one list, and delivers it on the main thread to Base64FilesSuccessCallback. Any conversion
     * error ends the whole batch in Base64FilesErrorCallback.
     */
    private fun processFilesAsBase64(activity: Activity, list: List<Uri>, view: WebView) {
        val filesSingle = Observable.fromIterable(list).map(Base64FileConverter(activity)).toList()
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.computation())
        val observer = ConsumerSingleObserver(
            Base64FilesSuccessCallback(view),
            Base64FilesErrorCallback(view)
        )
        filesSingle.subscribe(observer)
        // The observer is the subscription's Disposable, so adding it lets onDestroy drop a
        // conversion result that arrives after destroy.
        disposable.add(observer)
    }

    /**
     * Creates the receiver once and reuses it for later calls. It passes wallpaper changes to
     * bpWallpaperSetCallback.
     */
    private fun registerWallpaperChangeListener(activity: Activity) {
        if (bpWallpaperChangeReceiver == null) {
            bpWallpaperChangeReceiver = BpWallpaperChangeReceiver(bpWallpaperSetCallback)
        }
        var filter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
        // Android 13 and later accept the RECEIVER_NOT_EXPORTED flag, which stops other apps from
        // sending to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                bpWallpaperChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED
            )
        } else
            activity.registerReceiver(bpWallpaperChangeReceiver, filter)
    }


    /**
     * Runs the Runnable once on a computation thread, inside an Observable that never emits. The
     * subscription is kept only so onDestroy can dispose it.
     */
    private fun runInRx(run: Runnable) {
        val p = Observable.create<Any?> { run.run() }.subscribeOn(Schedulers.computation())
        disposable.add(p.subscribe())
    }


    /**
     * Only a String result reaches the page, as a successful onSDKInitialised. Results of other
     * types send nothing.
     */
    private fun sdkIntialisedCallback(o: Any?) {
        Gson().toJson(o)
        if (o is String) {
            WebSupportCallback.onSDKInitialised(webView, true, o)
        }
    }

    /**
     * Encodes the photo at photoPath as base64 and passes it, with toOriginal, to
     * SendBitmapToJsCallback. No scheduler is set, so the map runs on the calling thread, which is
     * the main thread when called from onActivityResult. With maxImageSize above 0, FileUtils
     * compresses the file to that size. Otherwise the full bitmap is decoded and rotated by
     * changeBitmapOrientation.
     */
    private fun sendBitmapToJs(maxImageSize: Long, toOriginal: Boolean) {
        disposable.add(Observable.just("SEND_TO_JS").map {
            val imgPath = File(photoPath!!)
            if (maxImageSize > 0) {
                FileUtils.byteArrayToBase64(FileUtils.compressFileToByteArray(activity!!, imgPath, maxImageSize))
            } else {
                val bitmap = CommonUtils.convertFileIntoBitmap(activity!!, imgPath)
                ImageProcessingUtils.getEncoded64ImageStringFromBitmap(FileUtils.changeBitmapOrientation(photoPath!!, bitmap!!))
            }
        }.subscribe(SendBitmapToJsCallback(toOriginal, this@WebSupportHandler), SendBitmapToJsErrorLogger))
    }



    /**
     * Sends the initial app data plus routing_key, wroute and wid, each only when it holds a valid
     * string. Without webSupportData the page gets no acknowledgement. Example: routingKey R with
     * a blank wRoute and wId adds only routing_key=R.
     */
    private fun sendLocationAckToJs() {
        if (webSupportData == null) return
        disposable.add(
            Observable.just(12).map {
                val initialData = CommonUtils.getInitialDataHashMapDynamicHtml()
                if (StringUtils.isValidString(webSupportData?.routingKey)) {
                    initialData["routing_key"] = webSupportData!!.routingKey!!
                }
                if (StringUtils.isValidString(webSupportData?.wRoute)) {
                    initialData["wroute"] = webSupportData!!.wRoute!!
                }
                if (StringUtils.isValidString(webSupportData?.wId)) {
                    initialData["wid"] = webSupportData!!.wId!!
                }
                val json = JSONObject(initialData)
                json.toString()
            }.subscribe {
                WebSupportCallback.callBackLocationAccess(webView, true, false, it)
            }
        )
    }

    private fun sendOpenDialerError(msg: String?) {
        WebSupportCallback.onOpenDialerError(webView, msg ?: "")
    }

    /**
     * Serializes the status map with Gson, for example {"CAMERA":true}, and sends it to
     * onCheckPermissionsStatus.
     */
    private fun sendPermissionStatus(permissions: HashMap<String, Boolean>) {
        val json = Gson().toJson(permissions)
        WebSupportCallback.onCheckPermissionsStatus(webView, json)
    }

    private fun sendPosScannerError(msg: String) {
        WebSupportCallback.onPosScannerError(webView, msg)
    }

    private fun sendPosScannerSuccess(qrStr: String) {
        WebSupportCallback.onPosScannerSuccess(webView, qrStr)
    }

    /**
     * Parses the scan result through IntentIntegrator. When there are no contents, as after a
     * cancelled scan, nothing is sent.
     */
    private fun sendQRStringToJs(requestCode: Int, resultCode: Int, data: Intent?) {
        val scanResult: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        scanResult?.contents?.let { qrStr ->
            try {
                WebSupportCallback.callBackScanner(webView, true, false, qrStr)
            } catch (e: Exception) {
                e.logOnFirebase()
            }
        }
    }

    /**
     * Opens an SMS composer addressed to smsto:<mobile> with the body filled in. If no app can
     * handle it, nothing is reported. A thrown exception is reported as a failure.
     */
    private fun sendSms(mobile: String, body: String) {
        activity?.let {
            val smsIntent = Intent(Intent.ACTION_SENDTO)
            smsIntent.data = Uri.parse("smsto:$mobile")
            smsIntent.putExtra("sms_body", body)
            if (smsIntent.resolveActivity(it.packageManager) != null) {
                try {
                    it.startActivity(smsIntent)
                    WebSupportCallback.callbackMessageSent(webView)
                } catch (e: Exception) {
                    sendSmsFailed(e)
                }
            }
        }
    }

    /**
     * Reports the generic something_went_wrong text rather than the exception's message, and only
     * while the activity is alive.
     */
    private fun sendSmsFailed(t: Throwable) {
        activity?.let {
            WebSupportCallback.callbackMessageFailed(
                webView,
                it.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Shares through the download path with openShare false. shareOnWhatsApp(String, String) uses
     * true, and StartDownloadCallback receives the flag.
     */
    private fun shareOnOtherApps(imagePath: String, fileName: String) {
        startDownload(imagePath, fileName, false)
    }

    /**
     * A null Uri only raises a toast. The share is still attempted, and a false result shows the
     * something_went_wrong toast.
     */
    internal fun shareOnWhatsApp(uri: Uri?, title: String) {
        if (uri == null) {
            Toast.makeText(DorvaVoApplication.context, "Uri getting null", Toast.LENGTH_SHORT).show()
        }
        if (!shareUtils.share(
                BpShareData()
                    .setShareType(EShareType.Image)
                    .setAppType(EShareAppType.WhatsApp)
                    .setMessage(title)
                    .setTitle(title)
                    .setUri(uri)
            )
        ) {
            Toast.makeText(
                DorvaVoApplication.context,
                activity!!.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reports Success only when the share call returns true. A false result sends nothing.
     */
    fun shareViaOtherApp(uri: Uri?, title: String) {
        if (shareUtils.share(
                BpShareData()
                    .setUri(uri)
                    .setTitle(title)
                    .setMessage(title)
                    .setAppType(EShareAppType.Other)
                    .setShareType(EShareType.Image)
            )
        ) {
            WebSupportCallback.callBackShare(webView, true, false, "Success")
        }
    }

    fun showLoader(isFullScreen : Boolean = false) {
        activity?.runOnUiThread{
            iLoader?.showLoading()
        }
    }

    /**
     * Asks for writeImagePermission under request code 6135 and gives the result to
     * StartDownloadCallback with the image URL, file name and openShare flag. Without an activity
     * nothing starts.
     */
    private fun startDownload(
        imageUrl: String,
        fileName: String,
        openShare: Boolean
    ) {
        activity?.apply {
            disposable.add(
                permissionsManager
                    .requestPermission(
                        writeImagePermission,
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                        false
                    )
                    .subscribe(SubscribeDispatchConsumer(2, StartDownloadCallback(openShare, this@WebSupportHandler, imageUrl, fileName)))
            )
        }
    }

    /**
     * Opens the chosen UPI app with the intent Uri under request code 1999. Only the package id
     * compared below gets ACTION_VIEW; other packages are started with no action. Any exception,
     * such as the package not being installed, reports PAYMENT_COMPLETED with false.
     */
    private fun startPayment(uri: String, packageName: String) {
        try {
            val emiIntent = Intent()
            emiIntent.setPackage(packageName)
            emiIntent.data = Uri.parse(uri)
            if (packageName == "com.google.android.apps.nbu.paisa.user") {
                emiIntent.action = Intent.ACTION_VIEW
            }
            activity?.startActivityForResult(emiIntent, START_APP_INSTALL)
        } catch (e: Exception) {
            WebSupportCallback.callBackPSPDialogInfo(
                webView,
                false,
                "PAYMENT_COMPLETED"
            )
        }
    }

    /**
     * SMS sync starts only when the configuration has an sdkSwitchConfig with bpSmsSync set to
     * true.
     */
    private fun startSyncingSms(appConfig: AppConfiguration) {
        if (appConfig.sdkSwitchConfig != null) {
            if (appConfig.sdkSwitchConfig!!.bpSmsSync) {
                AppConfigurationManager.mApp2Utility?.startSmsSync()
            }
        }
    }

    /**
     * Unregisters only a receiver that registerWallpaperChangeListener created, so hosts that
     * never set a wallpaper skip this step.
     */
    private fun unRegisterWallpaperChangeListener(activity: Activity) {
        bpWallpaperChangeReceiver?.run {
            activity.unregisterReceiver(this)
        }
    }

    override fun accessAppLockAction(status: Boolean) {
        // true runs accessAppLock on the UI thread: it stores the lock as on and tells the page
        // behind a secure lock screen, else it opens the security settings. false stores the
        // lock as off and tells the page.
        if (status) {
            activity?.runOnUiThread(ShutdownHandlerTask(this, 0))
        } else {
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", false)
            WebSupportCallback.callbackSetAppLock(webView, false)
        }
    }

    /**
     * Opens the full-screen notification permission page from the application context. The page is
     * not told the outcome here.
     */
    override fun accessFullScreenNotificationPermissionAction() {
        FullScreenPermissionHelper.openFullScreenPermissionPage(DorvaVoApplication.context)
    }

    /**
     * Pins the home-screen widget that matches the key; an unknown key does nothing. For the QR
     * widget, a launcher that cannot pin gets onPinFailed at once. Otherwise the pin is requested
     * with a broadcast to QrCodeWidgetBroadcastReceiver, and the listener is stored in
     * PinCallbackHolder. The transactions widget gets its own listener through
     * TransactionWidgetManager.
     */
    override fun addAppWidgetToHomeAction(appWidgetKey: String) {
        getWidgetTypeFromKey(appWidgetKey)?.let { appWidgetType ->
            when (appWidgetType) {
                AppWidgetHomeScreen.QR_CODE -> {
                    val context = DorvaVoApplication.context
                    val pinListener = object : PinSuccessListener {
                        override fun onPinSuccess() {
                            WebSupportCallback.appWidgetPinned(
                                webView, true
                            )
                        }

                        override fun onPinFailed() {
                            WebSupportCallback.appWidgetPinned(
                                webView, false
                            )
                        }
                    }
                    EntryPointAccessors.fromApplication(context, ComponentProvider::class.java).delegate
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val widgetProvider = ComponentName(context, QrCodeWidgetProvider::class.java)
                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                        // The receiver is notified once the launcher has pinned the widget
                        val pinnedIntent = Intent(context, QrCodeWidgetBroadcastReceiver::class.java)
                        pinnedIntent.action = WidgetAction.PINNED.action
                        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                        // FLAG_UPDATE_CURRENT refreshes an earlier intent with request code 0.
                        appWidgetManager.requestPinAppWidget(
                            widgetProvider,
                            null,
                            PendingIntent.getBroadcast(
                                context,
                                0,
                                pinnedIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        androidx.compose.animation.core.PinCallbackHolder.pinCallback = pinListener
                    } else {
                        pinListener.onPinFailed()
                    }
                }
                AppWidgetHomeScreen.TRANSACTIONS -> {
                    TransactionWidgetManager.requestPinWidget(DorvaVoApplication.context, object : PinListener {
                        override fun onPinSuccess() {
                            WebSupportCallback.appWidgetPinned(webView, true)
                        }

                        override fun onPinFailed() {
                            WebSupportCallback.appWidgetPinned(webView, false)
                        }
                    })
                }
            }
        }
    }


    /**
     * subscribeOn(main) runs the chain and its callback on the main thread. The deeplink is sent
     * to the page first, then DeeplinkManager acts on it, and a WebViewActivity host finishes
     * afterwards. Errors are only printed.
     */
    override fun deeplinkAction(deeplink: String) {
        disposable.add(
                        Observable.just(deeplink)
                                .map { it.toString() }
                                .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({
                            WebSupportCallback.sendDeepLinkToJs(webView, it!!)
                            DeeplinkManager.performAction(activity, deeplink)
                            if (activity != null && activity is WebViewActivity) {
                                activity!!.finish()
                            }

        }, { it.printStackTrace() }))
    }

    /**
     * No scheduler is set, so the data is built and sent on the calling thread. The routing key is
     * an empty string when webSupportData or its key is null.
     */
    override fun appInfoAction() {
        // The app info JSON is built inside the stream so the location request runs there too
        disposable.add(Observable.just(6)
                .map {
                    LocationHandler.requestLastLocationSilently()
                    val hashMap = CommonUtils.getInitialDataHashMapDynamicHtml()
                    hashMap.put("routing_key", ((webSupportData)?.routingKey) ?: "")
                    JSONObject(hashMap).toString()
                }
                .subscribe({
                    WebSupportCallback.callBackappInfo(webView, true, it)
                }, { it.printStackTrace() }))
    }

    /**
     * The contact fetch starts on the UI thread, and its list goes to passContactDataToJs.
     */
    override fun contactsInfoAction() {
        activity?.let { it.runOnUiThread { contactProvider.fetchContacts(it, ::passContactDataToJs) } }
    }



    override fun bankDetailsAction(bankDetails: JSONObject) {
    }

    override fun contactSelectAction() {
        if (activity == null) return

        activity!!.runOnUiThread { contactSelectAction(this) }
    }



    /**
     * Works like contactsInfoAction, but the contacts are filtered by the given string.
     */
    override fun contactsByStringAction(contact_string: String) {
        activity?.let { it.runOnUiThread { contactProvider.fetchContacts(it, contact_string, ::passContactDataToJs, null) } }
    }



    /**
     * By position, collect, intent, deviceToken and bioMetricConfirmationMessage become the
     * helper's jsonObject, selectedAccount, application and psp.
     */
    override fun collectAuthAction(
            collect: JSONObject?,
            intent: JSONObject?,
            deviceToken: String?,
            bioMetricConfirmationMessage: String?
    ) {
        activity?.runOnUiThread { collectAuthAction(collect, intent, deviceToken, bioMetricConfirmationMessage, this) }
    }

    /**
     * Re-reads the device's lock state on each call and overwrites the stored flag, so the saved
     * value follows the device rather than the page's last choice.
     */
    override fun currentStatusAccessLockAction() {

        if(CommonUtils.authenticateAppStatus(activity!!)){
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
            WebSupportCallback.callbackGetAppLock(webView, true)
        }else{
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", false)
            WebSupportCallback.callbackGetAppLock(webView, false)
        }
    }

    /**
     * Nothing happens without a web view. Otherwise the payment form is loaded into it.
     */
    override fun cachFreeUpiPayAction(paymentSessionId: String) {
        if(webView == null)
            return
        loadDataWithBaseUrl(paymentSessionId)
    }

    /**
     * Reads the full-screen notification state fresh on each call.
     */
    override fun currentFullScreenNotificationStatusAction() {
        val isFullscreenNotificationEnabled = FullScreenPermissionHelper.isFullScreenNotificationEnabled(
                DorvaVoApplication.getContext()
        )
        WebSupportCallback.callbackFullScreenNotificationStatus(webView, isFullscreenNotificationEnabled)
    }

    /**
     * The page hears about the close before the activity finishes.
     */
    override fun closeActivityAction() {
        WebSupportCallback.callBackClosed(webView)
        activity?.finish()
    }

    /**
     * The page's short names go through getPermissionStatus, so undeclared names are absent from
     * the reply.
     */
    override fun checkPermissionStatusAction(permissions: JSONArray) {
        sendPermissionStatus(
                getPermissionStatus(
                        permissions.asStringList()
                )
        )
    }

    /**
     * Asks ReferralManager for a link for the channel, using an empty string when the channel is
     * null. AppsflyerShareCallback handles the link. An error, or an exception while starting,
     * reports false.
     */
    override fun appsflyerShareAction(channel: String?, message: String?, link_only: Boolean?, encoded_referral_code: String) {
        try {
            ReferralManager.getReferralLink(activity!!, channel = (channel ?: ""), referralCode = encoded_referral_code, AppsflyerShareCallback(link_only, this, channel, message), { error ->
                WebSupportCallback.callbackAppsflyerReferral(webView, false)
            })
        } catch (e: Exception) {
            WebSupportCallback.callbackAppsflyerReferral(webView, false)
        }

    }

    /**
     * Builds a referral link object with the user's mobile number and merchant id, each empty when
     * unknown, and generates a short URL asynchronously. Link-only mode sends the link, or false
     * on error. Share mode presses back on the activity and then shares through the companion
     * branchShareAction. An error in share mode sends nothing.
     */
    override fun branchShareAction(channel: String?, message: String?, link_only: Boolean?) {
        try{
            if (activity == null) return
            val finalChannel: String = channel ?: ""
            val finalMessage: String = message ?: ""
            val finalLinkOnly: Boolean = link_only ?: false

            val metadata = ContentMetadata()
            metadata.customMetadata["userNumber"] = UserInfoManager.userInfoData?.mobileNumber ?: ""
            metadata.customMetadata["merchant_id"] = UserInfoManager.userInfoData?.merchantId ?: ""

            val branchUniversalObject = BranchUniversalObject()
            branchUniversalObject.setCanonicalIdentifier("earn")
            branchUniversalObject.setTitle("DorvaVo - Accept UPI Payments")
            branchUniversalObject.setContentDescription("DorvaVo is a merchant only payment service that allows you to accept payments from over 150+ apps for FREE.")
            branchUniversalObject.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            branchUniversalObject.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            branchUniversalObject.setContentMetadata(metadata)

            val linkProperties = LinkProperties()
            linkProperties.setChannel(finalChannel)
            linkProperties.setFeature("invite")
            linkProperties.setCampaign("referral")

            branchUniversalObject.generateShortUrl(DorvaVoApplication.getContext(), linkProperties) { url, error ->
                if (error == null) {
                    if (finalLinkOnly)
                        WebSupportCallback.callbackBranchReferralLink(webView, url)
                    else {
                        activity!!.onBackPressed()
                        branchShareAction(false, this, if(ReferralManager.isKnownChannel(finalChannel)) finalChannel else "default", finalMessage, url, null)
                    }
                } else if(finalLinkOnly) WebSupportCallback.callbackBranchReferral(
                        webView,
                        false
                )

            }
        }
        catch (exception: Exception){
            WebSupportCallback.callbackBranchReferral(webView, false)
        }
    }

    override fun addSelectedAccountAction(
            supported: JSONObject?,
            UPIURI: String?,
            ebaNo: String?,
            bankCode: String?
    ) {
        activity?.runOnUiThread { addSelectedAccountAction(supported, UPIURI, ebaNo, bankCode, this) }
    }

    /**
     * Like the other UPI account actions here, this hops to the UI thread and runs the companion
     * helper. With the activity gone, nothing runs and the page gets no reply.
     */
    override fun changePrimaryAccountAction(account: JSONObject?) {
        activity?.runOnUiThread { changePrimaryAccountAction(account, this) }

    }

    override fun changeUpiPinAction(account: JSONObject?) {
        activity?.runOnUiThread { changeUpiPinAction(account, this) }

    }



    override fun checkBalanceAction(account: JSONObject?) {
        activity?.runOnUiThread {
            checkBalanceAction(account, this)
        }
    }

    /**
     * The device brand is lowercased before the lookup, so a BRAND of MyBrand matches an entry
     * mybrand. An unlisted brand gets a toast and the same not-found text through
     * onAutostartPermissionCallback.
     */
    override fun autostartPermissionRedirectAction() {
        if (BackgroundAutoPermissionHelper.brandList.contains(Build.BRAND.lowercase())) {
            BackgroundAutoPermissionHelper.autoStartPermission(webView, DorvaVoApplication.getContext())
        } else {
            Toast.makeText(DorvaVoApplication.getContext(), DorvaVoApplication.getContext().resources.getString(R.string.autostart_permission_not_found), Toast.LENGTH_LONG).show()
            WebSupportCallback.onAutostartPermissionCallback(webView, DorvaVoApplication.getContext().resources.getString(R.string.autostart_permission_not_found))
        }
    }

    override fun backCameraAction(maxImageSize: Long?) {
        if (activity == null) return
        // Stored before the request so the later sendBitmapToJs uses it. Null becomes 0, which
        // means the photo is not compressed.
        this.maxImageSize = maxImageSize ?: 0

        // 1889 is the request code of the camera permission request
        disposable.add(
                permissionsManager.requestPermission(arrayOf(CAMERA), 1889, true)
                        .subscribe(BackCameraAction(this))
        )
    }



    override fun changeFullscreenNotificationStateAction(fullscreenNotificationState: Boolean) {
        disposable.add(
                ApiManager.updateFullscreenNotificationState(FullscreenNotificationRequest(fullscreenNotificationState)).ioToMain()
                        .subscribe(
                                ChangeFullscreenNotificationStateCallback(fullscreenNotificationState, this),
                                {
                                    // Any error from the update call reports false. Success is
                                    // handled by ChangeFullscreenNotificationStateCallback.
                                    WebSupportCallback.callbackFullscreenNotification(webView, false)
                                }
                        )
        )
    }

    /**
     * With mApp2Utility null, nothing is updated and nothing is reported.
     */
    override fun changeAudioAlertStatusAction(audioAlertState: Boolean) {
        AppConfigurationManager.mApp2Utility?.updateTTSStatus(audioAlertState, ChangeAudioAlertStatusAction(audioAlertState))
    }

    override fun checkAudioAlertStatusAction() {
        WebSupportCallback.onAudioAlertStatusCallback(webView, SharedPrefUtils.isTTSEnabled())
    }

    /**
     * Writes the plain-text clip only when all three values are present, reports success, then
     * posts WebSupportTask with the message to the UI thread. A missing activity or web view
     * returns without a reply.
     */
    override fun copyClipboardAction(copyText: String?, label: String?, msgText: String?) {
        if (activity == null || webView == null)
            return
        if (copyText != null && label != null && msgText != null) {
            val clipboard: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, copyText)
            clipboard.setPrimaryClip(clip)
            WebSupportCallback.onCopyClipboardSuccess(webView)
            activity!!.runOnUiThread(
                    WebSupportTask(
                            this,
                            msgText
                    )
            )
        } else {
            WebSupportCallback.onCopyClipboardError(webView, "copyText, label or msgText can not be null.")
        }
    }

    /**
     * The WebSupportListener implementation runs first, and the feature flag then gates the call.
     * The payment mode is fixed to CASHFREE, so SubscriptionCheckout is the starter chosen. Its
     * init, verify and failure results each go to the page.
     */
    @Throws(CFInvalidArgumentException::class)
    override fun cashFreeSubscriptionAction(subscriptionSessionId: String, subscriptionId: String) {
        super.cashFreeSubscriptionAction(subscriptionSessionId, subscriptionId)
        if (FeatureFlags.isEnabled("is_cashfree_enabled")) {
            val sm = PaymentMode.CASHFREE
            val subscriptionSdk: SubscriptionStarter = when(sm) {
                PaymentMode.CASHFREE -> SubscriptionCheckout()
                PaymentMode.JUSPAY -> JuspaySubscriptionSdk()
            }
            subscriptionSdk.startSubscription(subscriptionSessionId, subscriptionId,
                    { isSdkInitialized ->
                        WebSupportCallback.cashfreeSdkInitCallback(webView, isSdkInitialized)
                    },
                    { responseString ->
                        WebSupportCallback.cashfreeSubscriptionVerifyCallback(webView, responseString.toString())
                    },
                    { error->
                        WebSupportCallback.cashfreeSubscriptionFailureCallback(webView, error.toString())
                    })

        } else {
           WebSupportCallback.cashfreeSubscriptionFailureCallback(webView, "Cashfree sdk is disabled")
        }
    }


    /**
     * Strips the number's prefix, prepends 91, and opens a chat link with the message URL-encoded.
     * A blank number or message is reported at once. URLEncoder turns spaces into plus signs, so
     * "Hi there" becomes Hi+there. The 1601 branch reports true when the user returns.
     */
    override fun directWhatsAppNumShareAction(number: String, message: String) {
        var mobileNumber = CommonUtils.getMobileNumberWithoutPrefix(number)
        if (mobileNumber.isBlank()) {
            WebSupportCallback.whatsAppNumberShareCallback(webView, false, "Number is missing")
            return
        }
        mobileNumber = "91" + mobileNumber

        if (message.isBlank()) {
            WebSupportCallback.whatsAppNumberShareCallback(webView, false, "Message is empty")
            return
        }

        if (CommonUtils.isAppInstall(activity!!, "com.whatsapp")) {
            val url = "https://api.whatsapp.com/send?phone=$mobileNumber&text=" + URLEncoder.encode(message, "utf-8")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // When nothing resolves the link, nothing is started or reported.
            if (intent.resolveActivity(DorvaVoApplication.context.packageManager) != null) {
                activity?.startActivityForResult(Intent(intent), 1601)
            }
        } else {
            WebSupportCallback.whatsAppNumberShareCallback(webView, false, "WhatsApp is not installed")
        }
    }

    /**
     * Arguments reach listAccountsForBank by position: balance, bankUpiHandle, token and nonce
     * become bankId, bankCode, profileId and accountType.
     */
    override fun getListOfAccountsForABankAction(
        balance: String?,
        apiUrl: String?,
        bankUpiHandle: String?,
        token: String?,
        nonce: String?
    ) {
        activity?.runOnUiThread { listAccountsForBank(balance, bankUpiHandle, token, nonce, this) }
    }

    /**
     * Asks for writeImagePermission under request code 6135. If granted, downloadImageFile starts;
     * if refused, the page gets false.
     */
    @SuppressLint("MissingPermission")
    override fun downloadImageAction(url: String) {
        activity ?: return

        val permission = writeImagePermission
        val disposableResult = permissionsManager.requestPermission(permission, 6135, false)
            .subscribe { (granted) ->
                if (granted) downloadImageFile(url) else WebSupportCallback.callbackDownloadImage(webView, false)
            }

        disposable.add(disposableResult)
    }

    @SuppressLint("MissingPermission")
    override fun downloadShareFileAction(url: String, shareOn: String?, type: String, fileName: String) {
        try {
            activity ?: return
            disposable.add(
                permissionsManager.requestPermission(writeImagePermission, 2002, false).subscribe { (granted) ->
                    if (!granted) {
                        permissionGrantFailure()
                    } else {
                        activity?.runOnUiThread {
                            showLoader(false)
                        }
                        val parentPath = activity!!.getExternalFilesDir("SharedImages")!!.absolutePath
                        val finalType = if (!StringUtils.isValidString(type)) "*/*" else type
                        val isWhatsAppSharing = shareOn != null && shareOn == "whatsapp"
                        FileDownloadAndShareUtil.builder()
                            .setDownloadUrl(url)
                            .setDestinationPath(parentPath)
                            .setShareType(finalType)
                            .setFileName(fileName)
                            .isShareOnWhatsApp(isWhatsAppSharing)
                            .setCallback(DownloadShareFileCallback(this))
                            .build(DorvaVoApplication.context, shareUtils)
                    }
                })
        } catch (ex: Exception) {
            // The catch covers only the setup before subscribing. It hides the loader and reports
            // false.
            hideLoader()
            WebSupportCallback.callbackSharePdf(webView, false)
        }
    }

    /**
     * Opens the URL in a browsing app. Clearing component and selector leaves only the action,
     * data and category to decide which app handles it.
     */
    override fun externalLinkAction(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        activity?.startActivity(intent)
    }

    /**
     * Asks for ACCESS_FINE_LOCATION under request code 1892, and sends the acknowledgement
     * whatever the user chose.
     */
    override fun fetchLocationAction() {
        disposable.add(
            permissionsManager.requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                1892,
                true
            ).subscribe {
                sendLocationAckToJs()
            }
        )
    }

    /**
     * Works out the read permissions from the allowed MIME types, asks for them under request code
     * 1891, and gives the result to FileUploadChooserAction with the size, types and multi-select
     * flag. A stream error reports its message, or Something went wrong.
     */
    override fun fileUploadChooserAction(
        maxSize: Long?,
        allowedMimeTypes: JSONArray?,
        allowMultiple: Boolean?
    ) {
        val dynamicPermissions = getDynamicPermissions(allowedMimeTypes)
        disposable.add(
            permissionsManager.requestPermission(
                dynamicPermissions, 1891, false
            ).subscribe(
                FileUploadChooserAction(allowedMimeTypes, this, maxSize, allowMultiple),
                { throwable: Throwable ->
                    WebSupportCallback.onRequestFilesError(webView, throwable.message ?: "Something went wrong")
                }
            )
        )
    }

    override fun forgetUpiPinAction(payload: JSONObject?) {
        activity?.runOnUiThread {
            forgetUpiPin(payload, this)
        }
    }

    /**
     * Stores the size limit, 0 for none, then asks for CAMERA under request code 1888 and gives
     * the result to FrontCameraAction.
     */
    override fun frontCameraAction(maxSize: Long?) {
        activity ?: return
        if (maxSize != null) maxImageSize = maxSize else maxImageSize = 0L
        val permissions = arrayOf(Manifest.permission.CAMERA)
        disposable.add(
            permissionsManager.requestPermission(
                permissions, 1888, true
            ).subscribe(
                FrontCameraAction(this)
            )
        )
    }

    override fun getBindedMobileNumberAction() {
        activity?.runOnUiThread {
            fetchBindedMobileNumber(this)
        }
    }

    override fun getDevicebindingStatusAction() {
        activity?.runOnUiThread {
            requestDevicebindingStatus(this)
        }
    }

    /**
     * The WebSupportListener implementation runs before the settings page opens.
     */
    override fun globalNotificationPageRedirectAction() {
        super.globalNotificationPageRedirectAction()
        openSystemNotificationSettings()
    }

    /**
     * A null limit returns with no reply.
     */
    override fun getRecentTransactionTimestampAction(limit: String?) {
        limit ?: return
        activity?.runOnUiThread {
            fetchRecentTransactions(limit, this)
        }
    }

    override fun getPendingCollectRequestsAction(pageNo: Int?, pageSize: Int?) {
        activity?.runOnUiThread {
            getPendingCollectRequestsAction(pageNo, pageSize, this)
        }
    }

    override fun getProfileDetailsAction(nonce: String?) {
        activity?.runOnUiThread {
            fetchProfileDetails(nonce, this)
        }
    }

    override fun getReactivateStatusAction() {
        WebSupportCallback.onReactivateStatusFetchedSuccessfully(
            webView, "REACTIVATE",
            false) // currently we would always be sending it as REACTIVATE
    }

    override fun deregisterProfileAction(nonce: String?) {
        activity?.runOnUiThread {
            deregisterProfile(nonce, this)
        }
    }

    override fun delinkUserAction(data: String?) {
        activity?.runOnUiThread {
            delinkUserAction(data, this)
        }
    }

    override fun goToAppSettingsAction() {
        activity?.runOnUiThread {
            openAppSettings(this)
        }
    }

    override fun hyperSdkTerminateAction() {
        HyperSdkManager.terminateHyperSdk()
        WebSupportCallback.callbackHyperTerminate(webView)
    }

    /**
     * Any initialisation error is reported as status 0.
     */
    override fun hyperSdkInitAction(payload: JSONObject) {
        HyperSdkManager.initiateSdk(activity!!, payload, object : JuspayBaseCallback() {
            override fun onInitSuccess(initStatus: Int) {
                WebSupportCallback.callbackHyperSdkInit(webView, initStatus)
            }

            override fun onJuspayError(jsonError: JSONObject) {
                WebSupportCallback.callbackHyperSdkInit(webView, 0)
            }
        })
    }


    override fun hyperSdkInitStatusAction() {
        WebSupportCallback.callbackHyperSdkInitStatus(webView, HyperSdkManager.getInitStatus())
    }

    /**
     * The loader is posted to the UI thread, while process runs at once on the calling thread.
     * hyperSdkView must have been set by setHyperSdkCredentials.
     */
    override fun hyperSdkPaymentProcessAction(payload: JSONObject, extraArgument: String?) {
        activity!!.runOnUiThread {
            showLoader(true)
        }
        HyperSdkManager.process(activity!!, payload, hyperSdkView!!, HyperSdkPaymentCallback(this), extraArgument)
    }

    /**
     * An empty or invalid deeplink reports the feedback result at once. A valid one goes to
     * DeeplinkManager. Exceptions are caught, and nothing is reported for them.
     */
    override fun deeplinkForResultAction(deeplink: String) {
        try {
            if (!deeplink.isValidString()) {
                WebSupportCallback.callbackOnFeedbackResult(webView)
                return
            }

            DeeplinkManager.performAction(activity, deeplink)
        } catch (_: Exception) {

        }
    }

    override fun hideLoaderAction() {
        hideLoader()
    }

    /**
     * Runs the start on the UI thread with the live activity as host. Nothing happens once the
     * activity is gone.
     */
    override fun initiliseTPAPSDKAction(
        forceDeviceBinding: Boolean?,
        simSlotIndex: String?,
        operatorName: String?,
        mobile: String?,
        permission: JSONArray?
    ) {
        activity?.let { activity ->
            activity.runOnUiThread {
                startTpapSdkInitialisation(
                    permission,
                    forceDeviceBinding,
                    simSlotIndex,
                    operatorName,
                    mobile,
                    activity
                )
            }
        }
    }

    /**
     * lapseTime is in milliseconds. Null lets initOtpReader use 90 seconds.
     */
    override fun initOtpReaderAction(lapseTime: Long?) {
        activity?.runOnUiThread { initOtpReader(lapseTime, this) }
    }

    /**
     * Uses the cached configuration when there is one. Otherwise it fetches the configuration and
     * starts syncing from the callback.
     */
    override fun initSmsSyncAction() {
        var configuration = AppConfigurationManager.appConfiguration
        configuration?.let {
            startSyncingSms(it)
        } ?: run {
            AppConfigurationManager.getAppConfiguration({
                startSyncingSms(it)
            }, null)
        }
    }

    /**
     * Asks only for declared permissions that are missing. Example: with CAMERA granted and
     * READ_CONTACTS missing, it asks for android.permission.READ_CONTACTS under request code 6138,
     * then re-reads every status through checkPermissionStatusAction and sends the full map. With
     * nothing missing, the current map is sent at once.
     */
    override fun grantPermissionsAction(permissions: JSONArray) {
        val permissionStatusMap = getPermissionStatus(permissions.asStringList())
        val permissionNeeded = mutableListOf<String>()

        for ((permission, status) in permissionStatusMap) {
            if (!status) {
                permissionNeeded.add(permission)
            }
        }

        if (permissionNeeded.isNotEmpty()) {
            val permissionsNeeded = ArrayList<String>()
            for (i in permissionNeeded.indices) {
                permissionsNeeded.add("android.permission." + permissionNeeded[i])
            }

            disposable.add(
                permissionsManager.requestPermission(permissionsNeeded.toTypedArray(), 6138, false)
                    .subscribe {
                        checkPermissionStatusAction(permissions)
                    }
            )
        } else {
            sendPermissionStatus(permissionStatusMap)
        }
    }


    /**
     * Saves onRamp, updates SyncManager with it, and passes both flags to
     * HomeActivity.startInterOperableService.
     */
    override fun interOperableSpeakerAction(
        onRamp: Boolean,
        isEnable: Boolean,
    ) {
        SharedPreferenceManager.save("notification_service_status", onRamp)
        SyncManager.setNotificationServiceStatus(DorvaVoApplication.getContext(), onRamp)
        HomeActivity.startInterOperableService(onRamp, isEnable)
    }

    /**
     * Does nothing without an activity. Otherwise starts CameraActivity with the camera type and
     * the size limit, 0 when none is given.
     */
    override fun internalCameraAction(
        cameraType: Int,
        maxSize: Long?,
    ) {
        if (activity == null) {
            // no ui
            return
        }
        maxImageSize = maxSize ?: 0L
        CameraActivity.Companion.start(activity!!, cameraType, maxImageSize)
    }

    override fun isSimBindingEnabledAction() {
        WebSupportCallback.callbackBpSimBindingEnabled(
            webView,
            SharedPreferenceManager.getBoolean("is_sim_binding_enabled", false),
        )
    }

    /**
     * Emits one item synchronously to three consumers: HandlerCallbackConsumer wrapping
     * JsEventLambda over the meta and event name, an error consumer, and a completion task.
     */
    override fun jsEventsAction(
        event: String,
        meta: JSONObject?,
    ) {
        disposable.add(
            Observable.just(9)
                .subscribe(
                    HandlerCallbackConsumer(JsEventLambda(meta, event)),
                    ActionDispatchConsumer(2, JsEventErrorIgnore),
                    WebSupportDispatchTask(1),
                ),
        )
    }

    /**
     * Picks the prompt: the page's text unless it is null, blank or the literal "null", otherwise
     * the default prompt. On the speaker scanner screen with no text, the prompt is empty.
     * Example: scannerText "null" on another screen shows the default prompt, and the scannerText
     * extra is still added with that prompt.
     */
    override fun launchScannerAction(
        scannerText: String?,
        screenType: String?,
    ) {
        val promt: String =
            if (scannerText != null && !scannerText.isBlank() && scannerText != "null") {
                scannerText
            } else {
                "Place a DorvaVo QR inside the screen"
            }
        val screenText =
            if (screenType.equals("speaker_scanner_screen", false) && (scannerText == null || scannerText.isBlank())) {
                ""
            } else {
                promt
            }
        // Asks for the camera permission under request code 1890. When the dispatch consumer runs
        // the block, IntentIntegrator starts CustomScannerActivity, whose result returns under
        // IntentIntegrator.REQUEST_CODE.
        disposable.add(
            permissionsManager.requestPermission(
                Manifest.permission.CAMERA,
                1890,
                true,
            ).subscribe(
                SubscribeDispatchConsumer(1) {
                    IntentIntegrator(activity!!).run {
                        addExtra("SCAN_ORIENTATION_LOCKED", false)
                        if (scannerText != null && !scannerText.isBlank()) {
                            addExtra("scannerText", screenText)
                        }
                        if (screenType != null && !screenType.isBlank()) {
                            addExtra("screenType", screenType)
                        }
                        captureActivity = CustomScannerActivity::class.java
                        setPrompt(screenText)
                        initiateScan()
                    }
                },
            ),
        )
    }

    /**
     * Logs out, opens the auth screen, then calls finishAffinity, which closes this activity and
     * those below it in the task.
     */
    override fun logoutAppAction() {
        if (activity == null) {
            // no ui
            return
        }
        AppInfoManager.logout()
        ScreenRouter(activity!!).openAuth(false, true)
        activity!!.finishAffinity()
    }

    override fun mandateCreationAction(
        meta: JSONObject?,
        config: JSONObject?,
    ) {
        activity?.runOnUiThread(c0_2(1, meta, config, this))
    }

    /**
     * A null message returns without a reply. Otherwise the text is shared without an image.
     */
    override fun messageShareAction(message: String?) {
        if (message == null) {
            return
        }
        shareViaOtherApp(null, message)
    }

    /**
     * @param requestCode constant.
     * @param resultCode can be ActivityResult.RESULT_OK or ActivityResult.RESULT_CANCELED.
     * @param data has the additional data of the activity result.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {

        // The host activity must forward its results here. Each case matches the request code used
        // when that activity was started. Any unmatched code goes to
        // LocationHandler.onEnableLocationResult.
        when (requestCode) {

            // The zxing scanner result. A cancelled scan sends nothing.
            IntentIntegrator.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendQRStringToJs(requestCode, resultCode, data)
                }
            }

            // Result of the Vkyc screen started by startVkycAction. Any result other than OK
            // reports error.
            260 -> {
                if (resultCode == Activity.RESULT_OK) {
                    WebSupportCallback.callbackVkycSuccess(webView)
                } else {
                    WebSupportCallback.callbackVkycFailed(webView, "error")
                }
            }

            // The 6139 result carries the photo's Uri, whose path becomes photoPath before
            // encoding. A cancelled capture, or one with no data, reports false with an empty
            // string.
            6139 -> {
                when {
                    resultCode == Activity.RESULT_OK && data != null -> {
                        photoPath = CommonUtils.getFilePath(File(data.data!!.path!!))
                        sendBitmapToJs(maxImageSize, true)
                    }
                    else -> {
                        WebSupportCallback.callBackInternalCamera(webView, false, "")
                    }
                }
            }

            // These camera results reuse the photoPath set earlier, and send nothing on cancel.
            1888, 1889 -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendBitmapToJs(maxImageSize, false)
                }
            }

            // Result of openSystemNotificationSettings. The grant is re-read whatever the result
            // code, and success also starts the inter-operable service.
            104 -> {
                if (permissionsManager.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    WebSupportCallback.callbackBpPostNotificationPermissionSuccess(webView)
                    HomeActivity.startInterOperableService(true)
                    AnalyticsManager.recordEvent("post_notification_permission_status_success")
                } else {
                    WebSupportCallback.callbackBpPostNotificationPermissionFailure(webView)
                    AnalyticsManager.recordEvent("post_notification_permission_status_false")
                }
            }

            // Starts the notification binder service in the foreground. Any failure, such as a
            // background start restriction, is logged.
            103 -> {
                try {
                    val context = DorvaVoApplication.getContext()
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, BpNotificationBinderService::class.java),
                    )
                } catch (ex: Throwable) {
                    ex.logOnFirebase()
                }
            }

            // OK means the app settings were opened. Any other code reports a return to the app.
            1555 -> {
                if (resultCode == Activity.RESULT_OK) {
                    WebSupportCallback.appSettingsOpened(webView)
                } else {
                    WebSupportCallback.returnedToTheApp(webView)
                }
            }

            // Re-reads the special notification permission. Success starts the inter-operable
            // service and records an event.
            102 -> {
                if (HomeActivity.checkNotificationPermissionStatus()) {
                    WebSupportCallback.callbackIONotificationPermissionSuccess(webView)
                    AnalyticsManager.recordEvent("special_notification_permission_status_success")
                    HomeActivity.startInterOperableService(true)
                } else {
                    WebSupportCallback.onIOSpeakerCallback(webView, "special_notification_permission_not_given")
                    AnalyticsManager.recordEvent("special_notification_permission_status_false")
                }
            }

            // The feedback result is reported only while the web view exists.
            9178 -> {
                if (webView != null) {
                    WebSupportCallback.callbackOnFeedbackResult(webView)
                }
            }

            // Result of requestFileAction's image picker. A picked Uri is processed on a
            // computation thread through runInRx; anything else reports a file failure.
            6134 -> {
                if (resultCode == Activity.RESULT_OK && data?.data != null) {
                    runInRx(DispatchRunnable(this, data, 3))
                } else {
                    fileSelectionError()
                }
            }

            // The picker result under 1001. OK goes to handleFilePickerResult when the web view
            // exists.
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    webView?.let { handleFilePickerResult(activity, data, it) }
                } else {
                    WebSupportCallback.onRequestFilesError(webView, "Cancelled or failed")
                }
            }

            // Reported whatever the result code, once the user comes back from the chat link.
            1601 -> {
                WebSupportCallback.whatsAppNumberShareCallback(webView, true, "Returned back to app")
            }

            // Success needs both RESPONSE_CODE "000" and STATUS "Captured" in the JSON under
            // MufinPayHandler's status key, and the raw string is then sent. A missing key makes
            // asString fail, and the catch reports Payment failed, as it does for any other shape.
            121 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val transactionStatusString = data.getStringExtra(MufinPayHandler.transactionStatusKey())
                    if (transactionStatusString.isValidString()) {
                        try {
                            val transactionStatus = JsonParser.parseString(transactionStatusString).asJsonObject
                            if (transactionStatus["RESPONSE_CODE"].asString == "000" && transactionStatus["STATUS"].asString == "Captured") {
                                WebSupportCallback.callbackMufinPaySuccess(webView, transactionStatusString.toString())
                            } else {
                                WebSupportCallback.callbackMufinPayError(webView, "Payment failed")
                            }
                        } catch (e: Exception) {
                            WebSupportCallback.callbackMufinPayError(webView, "Payment failed")
                        }
                    } else {
                        WebSupportCallback.callbackMufinPayError(webView, "Payment failed")
                    }
                } else {
                    WebSupportCallback.callbackMufinPayError(webView, "Payment failed")
                }
            }

            // OK with extras reports PAYMENT_COMPLETED with true, and OK without extras reports it
            // with false. Any other code still reports true when the web view exists. Without a
            // web view, a BaseActivity host shows a refresh snackbar.
            1999 -> {
                val data1 = HashMap<String, String?>()
                if (resultCode == Activity.RESULT_OK) {
                    val extras = data?.extras
                    if (extras != null) {
                        for (k in extras.keySet()) {
                            val value = extras.getString(k)
                            if (value != null) {
                                data1[k] = value.lowercase(Locale.ENGLISH)
                            }
                        }
                        data1["status"] = extras.getString("Status")
                        data1["approval_ref_no"] = extras.getString("ApprovalRefNo")
                        data1["txn_id"] = extras.getString("txnId")
                        data1["txn_ref"] = extras.getString("txnRef")
                        data1["response_code"] = extras.getString("responseCode")
                        WebSupportCallback.callBackPSPDialogInfo(webView, true, "PAYMENT_COMPLETED")
                    } else {
                        WebSupportCallback.callBackPSPDialogInfo(webView, false, "PAYMENT_COMPLETED")
                    }
                } else if (webView != null) {
                    WebSupportCallback.callBackPSPDialogInfo(webView, true, "PAYMENT_COMPLETED")
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showSnackBar(
                        activity!!.window.decorView,
                        activity!!.getString(R.string.something_wrong_pls_refresh),
                        false,
                        true,
                    )
                }
            }

            // Sends the contact extra as JSON when it is present. Otherwise sends false with an
            // empty string.
            2020 -> {
                if (data?.extras != null && data.extras!!.getSerializable(
                        "contact",
                    ) != null
                ) {
                    WebSupportCallback.callbackSelectedContactInfo(
                        webView,
                        true,
                        Gson().toJson(data.extras!!.getSerializable("contact")),
                    )
                } else {
                    WebSupportCallback.callbackSelectedContactInfo(webView, false, "")
                }
            }

            // The POS scanner result. OK with scan data sends the data; OK without data and a
            // cancellation each send their own error.
            6136 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val scannerData = data?.getStringExtra("scan_data")
                    if (StringUtils.isValidString(scannerData)) {
                        sendPosScannerSuccess(scannerData!!)
                    } else {
                        sendPosScannerError("no scanning data found")
                    }
                } else {
                    sendPosScannerError("scanning cancelled")
                }
            }

            // Converts the picked file on a computation thread and sends the two strings from the
            // result array on the main thread. A failure sends the error's message.
            6140 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                    if (activity == null) {
                        return
                    }
                    disposable.add(
                        Observable.just(data.data!!)
                            .map {
                                FileUtils.convertUriToBase64Stream(activity!!, it)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.computation())
                            .subscribe(
                                PermissionDispatchConsumer(1) {
                                    WebSupportCallback.onRequestAnyFileSuccess(webView, (it as Array<String>)[0], it[1])
                                },
                                NotificationDispatchConsumer(9) {
                                    WebSupportCallback.onRequestAnyFileError(webView, (it as Throwable).message ?: "Something went wrong.")
                                },
                            ),
                    )
                } else {
                    WebSupportCallback.onRequestAnyFileError(webView, "Failed to pick file.")
                }
            }

            // Result of the screen-lock confirmation started by authenticateApp.
            1895 -> {
                if (resultCode == Activity.RESULT_OK) {
                    WebSupportCallback.callbackAuthenticateApp(webView, true, "success")
                } else {
                    WebSupportCallback.callbackAuthenticateApp(webView, false, "failure")
                }
            }

            9901 -> {
                val view = webView
                if (view != null) {
                    view.post(app.callbacks3.DispatchRunnable(view, 8))
                }
            }

            // Passed to the chrome client with the result code and data.
            12122 -> {
                bpWebChromeClient?.onResultAction(resultCode, data)
            }

            else -> LocationHandler.onEnableLocationResult(requestCode, resultCode)
        }
    }

    /**
     * Hides the SDK view on the UI thread.
     */
    fun hideHyperSdkOnError() {
        activity?.runOnUiThread { hyperSdkView?.hide() }
    }

    /**
     * The host calls this on back press. A page that subscribed gets the event; otherwise the
     * activity closes.
     */
    fun onBackPressed() {
        if (isSubscribeBackButton) {
            WebSupportCallback.callbackSubscribeBackPressed(webView)
        } else {
            activity?.finish()
        }
    }

    /**
     * Unregisters the wallpaper receiver while the activity is still reachable, then disposes
     * every Rx subscription. After this, new subscriptions are disposed as soon as they are added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (activity != null) {
            unRegisterWallpaperChangeListener(activity!!)
        }
        disposable.dispose()
    }

    /**
     * Posted to the UI thread as HandlerTask. Nothing runs without an activity.
     */
    override fun onInitTpapSdkExistingUserAction() {
        activity?.runOnUiThread(
            HandlerTask(this, 0),
        )
    }


    fun setHyperSdkCredentials(hyperSdkView: FrameLayout) {
        this.hyperSdkView = hyperSdkView
    }

    /**
     * Both the activity and the web view must be alive. Other request codes are ignored.
     */
    fun onPermissionResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        activity ?: return
        webView ?: return

        // Both request codes are handed on to the location handler
        when (requestCode) {
            1130 -> {
                LocationHandler.onRequestPermissionResult(requestCode, permissions, grantResults)
            }

            1140 -> {
                LocationHandler.onRequestPermissionResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Each resume rechecks location while a permission subscription is active. The dialog closes
     * once location is on; otherwise a location fix is requested.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (isPermissionSubscribeActive) {
            if (LocationHandler.isLocationEnabled()) {
                dismissDialog(permissionDialog)
            } else {
                LocationHandler.requestLastLocation()
            }
        }
    }

    /**
     * A null number and a failed open both report invalid_parameter. Exceptions are logged first.
     */
    override fun openDialerAction(s2: String?) {
        s2?.let {
            try {
                openDialer(it)
            } catch (e: Exception) {
                e.logOnFirebase()
                sendOpenDialerError(activity?.getString(R.string.invalid_parameter))
            }
        } ?: sendOpenDialerError(activity?.getString(R.string.invalid_parameter))
    }

    /**
     * Reports success, or the review error message with an empty string for null.
     */
    override fun openInAppReviewAction() {
        activity ?: return
        AppConfigurationManager.mApp2Utility?.openInAppReview(activity!!,
            onSuccess = {
                WebSupportCallback.onInAppReviewSuccess(webView)
            },
            onFailure = { message ->
                WebSupportCallback.onInAppReviewError(webView, message ?: "")
            })
    }

    /**
     * Opens this app's details page in the system settings. Nothing is reported.
     */
    override fun openLocationPermissionSettingPageAction() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        activity?.startActivity(intent)
    }

    /**
     * The map intent is limited to the maps package. If it does not resolve, map_not_installed is
     * reported.
     */
    override fun openMapAction(s2: String?, s3: String?, s4: String?, s5: String?, s6: String?) {
        activity?.also { ownerActivity ->
            val uri = WebSupportHelper.getMapUri(s2, s3, s4, s5, s6)
            val map = Intent(Intent.ACTION_VIEW, uri)
            map.setPackage("com.google.android.apps.maps")
            if (map.resolveActivity(ownerActivity.packageManager) != null) {
                ownerActivity.startActivity(map)
                WebSupportCallback.onOpenMapSuccess(webView)
            } else {
                WebSupportCallback.onOpenMapError(
                    webView,
                    ownerActivity.getString(R.string.map_not_installed)
                )
            }
        }
    }

    /**
     * Null picks All, 0 picks Qr, and any other number picks BarCode.
     */
    override fun openPosScannerAction(type: Int?) {
        val scanType = EScanType.All
        openPosScanner(
            type?.let {
                when (type) {
                    0 -> EScanType.Qr
                    else -> EScanType.BarCode
                }
            } ?: scanType
        )
    }

    /**
     * Stores the intent and feature name, then checks the available PSPs for a valid intent. An
     * invalid one reports psp_not_found on the UI thread.
     */
    override fun openPspDialogAction(upi_intent: String, featureName: String?) {
        activity ?: return
        this.upiIntent = upi_intent
        this.featureName = if (StringUtils.isValidString(featureName)) featureName else "N/A"
        if (upi_intent.isValidString()) {
            proceedWithAvailablePsps(upi_intent)
        } else {
            activity?.runOnUiThread {
                val error =
                    activity?.getString(R.string.psp_not_found)
                WebSupportCallback.onPspLongPressedErrorReceived(webView, error)
            }
        }
    }

    override fun openSecuritySettingsAction() {
        CommonUtils.gotoAppSecuritySettings(activity!!)
    }

    /**
     * A null string returns. Otherwise the parsed intent starts a payment when both parts are
     * present.
     */
    override fun openUpiIntentAction(s2: String?) {
        s2 ?: return
        val params = parseUpiIntent(s2)
        prepareUpiIntent(params)
    }

    /**
     * Converts the payload to a string map and starts the payment with it. Without an activity the
     * page gets Activity is null.
     */
    override fun payUsingMufinPayAction(payload: JSONObject) {
        activity?.let {
            val paymentBundle = payload.toStringHashmap()
            MufinPayHandler.payUsingMufin(it, DorvaVoApplication.context, paymentBundle)
        } ?: WebSupportCallback.callbackMufinPayError(webView, "Activity is null")
    }

    /**
     * Sends both notification statuses, the special one and POST_NOTIFICATIONS, in two callbacks.
     */
    override fun permissionStatusForIOAction() {
        WebSupportCallback.callbackBpSpecialNotificationPermissionStatus(
            webView,
            HomeActivity.checkNotificationPermissionStatus()
        )

        WebSupportCallback.callbackBpPostNotificationPermissionStatus(
            webView,
            ContextCompat.checkSelfPermission(
                DorvaVoApplication.context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    /**
     * Asks for READ_PHONE_STATE under request code 1001 and replies with success true in every
     * case. A refusal leaves the map empty, so the page gets {}.
     */
    override fun phoneVerificationInfoAction() {
        val phoneInfo = HashMap<String, String>()
        disposable.add(
            permissionsManager.requestPermission(
                Manifest.permission.READ_PHONE_STATE,
                1001,
                false
            ).subscribe { (isPermissionGranted) ->
                if (isPermissionGranted) {
                    if (!Context.TELEPHONY_SERVICE.isNullOrBlank()) {
                        val telephonyManager =
                            DorvaVoApplication.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                        phoneInfo["android_id"] =
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) Settings.Secure.getString(
                                DorvaVoApplication.context.contentResolver, Settings.Secure.ANDROID_ID
                            ) else ""
                        phoneInfo["sim_state"] = telephonyManager?.simState.toString()
                        // On Android 10 and later, getDeviceId throws SecurityException for
                        // ordinary apps, and the catch turns that into an empty id.
                        phoneInfo["device_id"] =
                            if (ActivityCompat.checkSelfPermission(
                                    DorvaVoApplication.context,
                                    Manifest.permission.READ_PHONE_STATE
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ""
                            } else {
                                try {
                                    telephonyManager?.deviceId ?: ""
                                } catch (e: SecurityException) {
                                    ""
                                }
                            }
                        // The phone number is sent empty.
                        phoneInfo["phone_number"] = ""
                        phoneInfo["sim_country_code"] = telephonyManager?.simCountryIso ?: ""
                    }
                }
                WebSupportCallback.callbackPhoneVerificationInfo(
                    webView,
                    true,
                    Gson().toJson(phoneInfo)
                )
            }
        )
    }

    /**
     * A tracking event copies every key except event_type and event_name, as strings, into the
     * event data. optString returns an empty string rather than null for a missing key, so any
     * other payload reaches PlotlineTracker, with an empty name when event_name is absent. The
     * page is told true in both cases. Example:
     * {"event_type":"tracking","event_name":"open","n":1} tracks open with {"n":"1"}.
     */
    override fun plotlineSdkEventAction(payload: JSONObject) {
        val eventType = payload.optString("event_type")
        val eventName = payload.optString("event_name")
        if (eventType == "tracking") {
            val data = JSONObject()
            iterate(payload.keys()).forEach { key ->
                val value = payload.get(key)
                if (key != "event_type" && key != "event_name") {
                    data.put(key, value.toString())
                }
            }
            so.plotline.insights.InsightsManager.trackEvent(eventName, data)
        } else if (eventName != null) {
            PlotlineTracker.trackEvent(eventName, null)
        }
        WebSupportCallback.onPlotlineSdkCallback(webView, true)
    }

    /**
     * Reports the current full-screen notification state, then clears the from-settings flag.
     */
    fun setCurrentFullScreenNotificationStatus() {
        val isEnabled = FullScreenPermissionHelper.isFullScreenNotificationEnabled(
            DorvaVoApplication.context
        )
        WebSupportCallback.callbackAccessedFullScreenNotification(webView, isEnabled)
        FullScreenPermissionHelper.setFromNotificationSettingPage(false)
    }

    override fun raiseComplaintAction(s2: String?, s3: String?, s4: String?) {
        activity?.runOnUiThread {
            // s2 is the reason code, s3 the remark and s4 the original sequence number.
            raiseComplaintAction(s2, s3, s4, this)
        }
    }

    override fun reclaimFlowAction(payloadObject: JSONObject?) {
        activity?.runOnUiThread {
            reclaimFlowAction(payloadObject, this)
        }
    }

    /**
     * Runs only with the record_consent_for_web flag on, and reports true before reading the
     * payload. A missing permission or source key throws and is logged, and nothing is recorded,
     * although the page has already been told true. The coroutine uses a new scope that onDestroy
     * does not cancel.
     */
    override fun recordOnePixelConsentActionAction(payload: JSONObject) {
        super.recordOnePixelConsentActionAction(payload)
        if (FeatureFlags.isEnabled("record_consent_for_web").not()) {
            return
        }
        WebSupportCallback.callbackOnePixels(webView, true)
        try {
            val permission = payload.getString("permission")
            val permissionType = payload.getString("source")
            CoroutineScope(Dispatchers.IO).launch {
                // Posting waits one second; the consent is stored and posted, and kept for a
                // later retry when the post fails.
                delay(1000)
                recordOnePixelConsentAction(permission, permissionType)
            }
        } catch (e: Exception) {
            e.logOnFirebase()
        }
    }

    /**
     * A null or empty array does nothing. Otherwise a local silent_refresh broadcast carries the
     * codes as apiCodes.
     */
    override fun refreshHomeAction(array: JSONArray?) {
        array ?: return
        if (array.asIntArray().isEmpty()) return
        val sl = Intent("silent_refresh")
        sl.putExtra("apiCodes", array.asIntArray())
        LocalBroadcastManager.getInstance(
            DorvaVoApplication.context
        )
            .sendBroadcast(sl)
    }

    override fun removeBankAccountAction(payloadObject: JSONObject?) {
        activity?.runOnUiThread {
            removeBankAccountAction(payloadObject, this)
        }
    }

    /**
     * On Android 13 and later asks for the image, audio and video read permissions; on earlier
     * versions asks for READ_EXTERNAL_STORAGE. Both use request code 1891. If granted with a live
     * activity, FileUtils' picker opens with the size limit.
     */
    override fun requestAnyFileAction(maxSize: Long?) {
        val openFilePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        disposable.add(permissionsManager.requestPermission(
            openFilePermission,
            1891,
            false
        ).subscribe({ (isPermissionGranted) ->
            if (isPermissionGranted && activity != null) {
                FileUtils.openAnyFilePicker(activity!!, maxSize)
            } else {
                WebSupportCallback.onRequestAnyFileError(webView, "No file permission")
            }
        }, {
            it.message?.let { message -> WebSupportCallback.onRequestAnyFileError(webView, message) }
                ?: WebSupportCallback.onRequestAnyFileError(webView, "Something went wrong")
        })
        )
    }

    /**
     * Asks for image read access, then opens an image picker whose result returns under 6134. A
     * refusal reports a file failure. The size limit is stored in maxImageSize.
     */
    override fun requestFileAction(maxSize: Long?) {
        val filePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        maxImageSize = maxSize ?: 0

        disposable.add(permissionsManager.requestPermission(
            filePermission,
            1891,
            false
        ).subscribe { (isPermissionGranted) ->
            if (isPermissionGranted) {
                val takePictureIntent = Intent()
                takePictureIntent.type = "image/*"
                takePictureIntent.action = Intent.ACTION_GET_CONTENT
                // The picked image comes back through the activity's result callback
                activity?.let { activity ->
                    activity.startActivityForResult(takePictureIntent, 6134)
                }
            } else {
                fileSelectionError()
            }
        }
        )
    }

    /**
     * If either text is null, both default texts are used. Otherwise the page's title and
     * description are shown.
     */
    override fun screenLockAction(s2: String?, s3: String?) {
        activity ?: return

        if (s2 == null || s3 == null) {
            authenticateApp(
                "Confirm your screen lock Pin/ Pattern/ Password",
                "Enter your device pin to continue"
            )
        } else {
            authenticateApp(
                s2,
                s3
            )
        }
    }

    override fun searchTransactionsAction(searchByKeyword: String) {
        activity?.runOnUiThread {
            searchTransactionsAction(searchByKeyword, this)
        }
    }

    /**
     * Keeps only installed apps, pairing each id with its display name. Example: two ids with only
     * the first installed sends one entry. None installed sends Psp not found, and an empty or
     * null array sends Required Psp not passed.
     */
    override fun sendPspResponseAction(array: JSONArray?) {
        if (array != null && array.length() > 0) {
            val pspArray: MutableList<Map<String, String>> = ArrayList()
            val length = array.length()
            for (i in 0 until length) {
                val pspId = array.getString(i)
                // Only PSP apps installed on the device are reported back
                if (CommonUtils.isAppInstalled(pspId)) {
                    pspArray.add(hashMapOf("psp_name" to getPspName(pspId), "psp_id" to pspId))
                }
            }
            if (pspArray.size > 0) {
                val json = Gson().toJson(pspArray)
                WebSupportCallback.onPspFetched(webView, json)
            } else {
                WebSupportCallback.onPspFetchedFailed(webView, "Psp not found")
            }
        } else {
            WebSupportCallback.onPspFetchedFailed(webView, "Required Psp not passed")
        }
    }

    /**
     * Any exception while sending is reported as a failure.
     */
    override fun sendSmsAction(contactNumber: String, message: String) {
        try {
            sendSms(contactNumber, message)
        } catch (e: Exception) {
            sendSmsFailed(e)
        }

    }


    /**
     * Later app-info and location replies read the routing values from this object.
     */
    fun updateWebSupportData(webSupportData: WebSupportData) {
        this.webSupportData = webSupportData
    }

    /**
     * Handle the case where the Request is wrongly built or Response is unable to be parsed
     */
    override fun unableToParseAction() {
        WebSupportCallback.callBackClosed(webView)
    }

    /**
     * Starts the Vkyc screen when the feature flag is on, passing the URL, the redirect domain and
     * the permissions as a JSON list. Its result comes back under 260. Any exception is logged and
     * reported with its message or class name.
     */
    override fun startVkycAction(
        url: String,
        redirectionUrlDomain: String,
        permissions: JSONArray,
    ){
        super.startVkycAction(url, redirectionUrlDomain, permissions)
        if (FeatureFlags.isEnabled("is_vkyc_enabled")) {
            try {
                val permissionList = mutableListOf<String>()
                for (i in 0 until permissions.length()) {
                    val permission = permissions.getString(i)
                    permissionList.add(permission)
                }
                val intent = Intent(activity, VkycWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("URL", url)
                bundle.putString("REDIRECT_URL_DOMAIN", redirectionUrlDomain)
                bundle.putString("PERMISSIONS", DorvaVoApplication.getGson().toJson(permissionList, (object : TypeToken<MutableList<String?>?>() {}).type))
                intent.putExtras(bundle)
                activity?.startActivityForResult(intent, 260) ?: run {
                    WebSupportCallback.callbackVkycFailed(webView, "Current Activity is null")
                }
            } catch (e: Exception) {
                logOnFirebase(e)
                WebSupportCallback.callbackVkycFailed(webView, e.message ?: e.javaClass.simpleName)
            }
        } else {
            WebSupportCallback.callbackVkycFailed(webView, "vkyc is disabled")
        }
    }

    /**
     * Acts only when the special notification permission is granted and start is true. A start of
     * false does nothing.
     */
    override fun startIOSpeakerServiceAction(start: Boolean) {
        if (HomeActivity.checkNotificationPermissionStatus()) {
            if (start) {
                SharedPreferenceManager.save("notification_service_status", start)
                SyncManager.setNotificationServiceStatus(
                    DorvaVoApplication.getContext(), start
                )
                HomeActivity.startInterOperableService(true)
            }
        }
    }




    /**
     * Posted to the web view's message queue, so the callback runs on its thread.
     */
    override fun closeMiniAppAction() {
        webView?.post { WebSupportCallback.callBackClosed(webView) }

    }

    /**
     * Offers the SIM cards found, or an empty list, in a bottom sheet, and reports its result as
     * binding success or failure. Without an activity the sheet is not shown.
     */
    override fun simBindingChargeAndEarnAction() {
        val authOptionDataList: ArrayList<AuthOptionData> =
            SimCardUtils.getSimCardsForAuth(DorvaVoApplication.getContext()) ?: ArrayList()
        val initiateSimBindingBottomSheet = InitiateSimBindingBottomSheet(
            authOptionDataList, UserInfoManager.userInfoData
        ) { isSimBindingSuccess ->
            if (isSimBindingSuccess) {
                WebSupportCallback.callbackBpSimBindingSuccess(webView)
            }
            else {
                WebSupportCallback.callbackBpSimBindingFailure(webView)
            }

        }
        activity?.supportFragmentManager?.let { ft ->
            initiateSimBindingBottomSheet.show(
                ft, "InitiateSimBindingBottomSheet"
            )
        }

    }

    /**
     * Shows the UPI wrapper dialog, using empty strings for null texts. The handler and both JSON
     * objects go to the dialog.
     */
    private fun upiWrapperActionCallback(
        title: String?,
        message: String?,
        buttonText: String?,
        handler: WebSupportHandler,
        params: JSONObject?,
        extras: JSONObject?
    ) {
        val sheet = WebviewUpiWrapperDialog.newInstance(
            title ?: "",
            message ?: "",
            buttonText ?: "",
            handler,
            params,
            extras
        )
        activity?.supportFragmentManager?.let { sheet.show(it, "upi") }
    }


    /**
     * Posted to the UI thread, because fragment transactions must run there.
     */
    override fun upiWrapperAction(
        title: String?,
        message: String?,
        params: JSONObject?,
        extras: JSONObject?,
        buttonText: String?,
    ) {
        activity?.runOnUiThread {
            upiWrapperActionCallback(
                title,
                message,
                buttonText,
                this,
                params,
                extras
            )
        }
    }

    /**
     * Posts the failure to the UI thread. Unlike reportOtherAppShareFailed, it leaves the loader
     * as it is.
     */
    private fun onOtherAppShareFailed(message: String) {
        activity?.runOnUiThread { WebSupportCallback.callbackOtherAppShareFailed(webView, message ?: "") }
    }

    /**
     * Prints the stack trace and reports the exception's message, or an empty string when it is
     * null.
     */
    private fun onOtherAppShareFailed(e: Throwable) {
        e.printStackTrace()
        val message = e.message
        activity?.runOnUiThread { WebSupportCallback.callbackOtherAppShareFailed(webView, message ?: "") }
    }

    /**
     * A valid URL is downloaded and then shared. With no URL but valid text, only the text is
     * shared. With neither, the page gets Invalid url.
     */
    override fun shareUrlOtherAppAction( url: String?, text: String?) {
        try {
            if (url.isValidString()) {
                shareOnOtherApps(url!!, text ?: "")

            } else if (text.isValidString())  {
                activity?.runOnUiThread { shareViaOtherApp(null, text ?: "") }
            } else {
                onOtherAppShareFailed("Invalid url")
            }

        } catch (e: Exception) {
            onOtherAppShareFailed(e)
        }

    }

    private fun shareOnWhatsApp(url: String, text: String) {

        startDownload(url, text, true)
    }

    /**
     * Makes the same choice for WhatsApp. The text-only case calls the Uri overload with null,
     * which shows its null-Uri toast before sharing.
     */
    override fun shareUrlWhatsAppAction(url: String?, text: String?) {
        try {
            if (url.isValidString()) {
                shareOnWhatsApp(url!!, text ?: "")
            } else if (text.isValidString())  {
                activity?.runOnUiThread {
                    shareOnWhatsApp(
                        null, text ?: ""
                    )
                }
            } else {
                onWhatsappShareFailed("Invalid url")
            }

        } catch (e: Exception) {
            onWhatsappShareFailed(e.message)
        }

    }

    override fun subscribeSmsSyncAction() {}


    /**
     * After the storage permission is granted, a URL starting with http is loaded with Glide into
     * ShareOnOtherAppTarget. Otherwise base64 image data is decoded and shared from a local Uri. A
     * refusal reports through permissionGrantFailure and then FAILURE. Having neither source
     * reports FAILURE.
     */
    override fun shareOnOtherAppAction( bitmapImg: String?, url: String?, title: String?) {
        if (activity == null) return

        this.disposable.add(permissionsManager.requestPermission(writeImagePermission,
            1891, false).subscribe {
            if (!it.component1()) {
                permissionGrantFailure()
                WebSupportCallback.callBackShare(webView, true, false, "FAILURE")
                return@subscribe
            }
            if (!url.isNullOrEmpty() && url.startsWith("http")) {
                Glide.with(activity!!)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ShareOnOtherAppTarget(this, title))
            } else if (bitmapImg != null) {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null for bytes that are not an image.
                val bytes = Base64.decode(bitmapImg, Base64.DEFAULT)
                val bitMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                shareViaOtherApp(
                    WebSupportHelper.getLocalBitmapUri(
                        activity!!, bitMap
                    ),title
                        ?: "Sharing data"
                )
            } else WebSupportCallback.callBackShare(webView, true, false, "FAILURE")
        })
    }

    /**
     * The permission result goes to ShareScreenshotAction with the target app, message and screen
     * name. An exception while subscribing reports an empty result.
     */
    override fun shareScreenshotAction(message: String, screenName: String, shareOn: String) {
        try {
            this.disposable.add(permissionsManager.requestPermission(writeImagePermission,
                1891, false).subscribe {
                ShareScreenshotAction(shareOn, this, message, screenName).invoke(it)
            })
        } catch (e: java.lang.Exception) {
            WebSupportCallback.callBackShareScreenShot(webView, true, false, "")
        }
    }

    /**
     * Stores the page's full permission names and shows the subscription dialog. Empty input only
     * marks the subscription active. Missing permissions get the labelled list. If all are held
     * and location is off, CameraActionTask is posted and location is enabled. If all are held and
     * location is on, a fix is requested and true is reported. Example: only ACCESS_FINE_LOCATION,
     * held, with location off takes the middle path.
     */
    override fun subscribePermissionsAction(permissionsArray: JSONArray) {
        val permissionList = ArrayList<String>()
        // A JSONException is logged, and the names read so far are kept.
        try {
            if (permissionsArray.length() > 0) {
                for (i in 0 until permissionsArray.length()) {
                    val accessiblePermission = permissionsArray.getString(i)
                    permissionList.add(accessiblePermission)
                }
            }
        } catch (e: JSONException) {
            logOnFirebase(e)
        }

        activity?.runOnUiThread(
            SubscribePermissionsTask(
                this, 1
            )
        )
        if (permissionList.size <= 0) {
            isPermissionSubscribeActive = true
            subscribedPermission = arrayOf()
            return
        }
        isPermissionSubscribeActive = true
        subscribedPermission = permissionList.toTypedArray()
        if (!subscribedPermission.all { permissionsManager.hasPermission(it) }) {
            mandatoryPermissionChecker()
        } else if (!LocationHandler.isLocationEnabled()) {
            activity?.runOnUiThread(
                CameraActionTask(
                    this, 1
                )
            )
            LocationHandler.enable()

        } else {
            LocationHandler.requestLastLocation()
            WebSupportCallback.onSubscribePermissionCallback(webView, true)
        }
    }

    /**
     * Posted to the UI thread with the flag and title.
     */
    override fun subscribeHeaderAction(subscribe: Boolean, headerTitle: String?) {
        activity?.runOnUiThread(
            SubscribeHeader(
                this,
                subscribe,
                headerTitle
            )
        )
    }

    /**
     * Null counts as false, and the stored value is sent back to the page.
     */
    override fun subscribeBackButtonAction(subscribe: Boolean?) {
        isSubscribeBackButton = subscribe ?: false
        WebSupportCallback.callbackOnSubscribeBackButton(webView, isSubscribeBackButton)
    }

    override fun showLoaderAction(loading: Boolean) {
        if (loading) showLoader() else hideLoader()
    }

    /**
     * Chooses between base64 bytes and a URL by isWithBytes, and an empty source reports an error.
     * The wallpaper listener is registered before the main-thread coroutine starts, so a change
     * made by the coroutine reaches bpWallpaperSetCallback.
     */
    override fun setQrAsDeviceWallpaperAction(url: String?, byteArray: String?, isWithBytes: Boolean) {
        activity?.let { activity ->
            try {
                val mDispatcherMain by lazy { Dispatchers.Main }
                if (isWithBytes) {
                    if (byteArray.isNullOrEmpty()) {
                        WebSupportCallback.callbackSetQrWallpaperError(webView, "byteArray is Null/Empty.")
                    } else {
                        registerWallpaperChangeListener(activity)
                        CoroutineScope(mDispatcherMain).launch { setQrAsDeviceWallpaperFromBase64(byteArray, activity, this@WebSupportHandler) }
                    }
                } else {
                    if (url.isNullOrEmpty()) {
                        WebSupportCallback.callbackSetQrWallpaperError(webView, "Url is Null/Empty.")
                    } else {
                        registerWallpaperChangeListener(activity)
                        CoroutineScope(mDispatcherMain).launch { setQrAsDeviceWallpaperFromUrl(url, activity, this@WebSupportHandler) }
                    }
                }
            } catch (e: Exception) {
                logOnFirebase(e)
                WebSupportCallback.callbackSetQrWallpaperError(webView, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /**
     * Routing values sent with app info and with the location acknowledgement. A null or blank
     * value is left out of the location payload.
     */
    data class WebSupportData(
        val routingKey: String?, val wRoute: String?,
        val wId: String?,
    )
}
