package com.dorvavo.app2.websupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.room.c0_2
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.camera.CameraActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.scanner.CustomScannerActivity
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.MufinPayHandler
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.dorvavo.app.appUseCases.sendmoney.presenters.DispatchRunnable
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.NotificationDispatchConsumer
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.WebSupportDispatchTask
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.zxing.integration.android.IntentIntegrator
import com.horcrux.malfoy.SyncManager
import com.horcrux.malfoy.io_speaker.services.BpNotificationBinderService
import si.p_2
import java.io.File
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

class WebSupportHandler : WebSupportListener, LifecycleObserver {

    var isSubscribeBackButton = false
        private set
    private var maxImageSize = 0L
    internal var photoPath: String? = null
    private val bpWebChromeClient: BPWebChromeClient? = null
    internal val disposable = ui.b()

    companion object

    override fun interOperableSpeakerAction(
        onRamp: Boolean,
        isEnable: Boolean,
    ) {
        // The saved flag and SyncManager both take onRamp; isEnable only goes to the service
        // start.
        SharedPreferenceManager.save("notification_service_status", onRamp)
        SyncManager.setNotificationServiceStatus(DorvaVoApplication.Companion.getContext(), onRamp)
        HomeActivity.startInterOperableService(onRamp, isEnable)
    }

    override fun internalCameraAction(
        cameraType: Int,
        maxSize: Long?,
    ) {
        // Returns without a JS callback when no activity is attached.
        if (activity == null) {
            // no ui
            return
        }
        // Kept in a field because the picture comes back later through onActivityResult, where
        // sendBitmapToJs reads it. A null limit is stored as 0.
        maxImageSize = maxSize ?: 0L
        CameraActivity.Companion.start(activity!!, cameraType, maxImageSize)
    }

    override fun isSimBindingEnabledAction() {
        WebSupportCallback.callbackBpSimBindingEnabled(
            webView,
            SharedPreferenceManager.getBoolean("is_sim_binding_enabled", false),
        )
    }

    override fun jsEventsAction(
        event: String,
        meta: JSONObject?,
    ) {
        // The event and meta travel inside the success consumer. Failures go to
        // JsEventsErrorHandler, so nothing is thrown back to the caller.
        disposable.c(
            p_2.just(9)
                .subscribe(
                    HandlerCallbackConsumer(JsEventsHandler(meta, event)),
                    ActionDispatchConsumer(2, JsEventsErrorHandler),
                    WebSupportDispatchTask(1),
                ),
        )
    }

    override fun launchScannerAction(
        scannerText: String?,
        screenType: String?,
    ) {
        // Null, blank or the literal text "null" all fall back to the default prompt.
        val promt: String =
            if (scannerText != null && !scannerText.isBlank() && scannerText != "null") {
                scannerText
            } else {
                "Place a DorvaVo QR inside the screen"
            }
        // The speaker scanner screen shows no prompt when no text was passed. A caller that passed
        // "null" still gets the default prompt, because only null or blank clears it.
        val screenText =
            if (screenType.equals("speaker_scanner_screen", false) && (scannerText == null || scannerText.isBlank())) {
                ""
            } else {
                promt
            }
        // The scanner is started inside the subscription, so it waits for the CAMERA permission
        // request to complete.
        disposable.c(
            permissionsManager.requestPermission(
                Manifest.permission.CAMERA,
                1890,
                true,
            ).subscribe(
                SubscribeDispatchConsumer(1) {
                    IntentIntegrator(activity!!).run {
                        addExtra("SCAN_ORIENTATION_LOCKED", false)
                        // The extra is added only when the caller gave non-blank text, but it
                        // carries screenText, which may be the default prompt.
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

    override fun logoutAppAction() {
        // No activity means no logout at all, not even the AppInfoManager part.
        if (activity == null) {
            // no ui
            return
        }
        AppInfoManager.logout()
        ScreenRouter(activity!!).openAuth(false, true)
        // The auth screen is opened first. Then this activity and those below it in the same task
        // with the same affinity are finished, so back cannot return to them.
        activity!!.finishAffinity()
    }

    override fun mandateCreationAction(
        meta: JSONObject?,
        config: JSONObject?,
    ) {
        activity?.runOnUiThread(c0_2(1, meta, config, this))
    }

    override fun messageShareAction(message: String?) {
        // A null message shares nothing and sends no callback.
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

        // Any request code not listed here goes to LocationHandler.
        when (requestCode) {

            IntentIntegrator.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendQRStringToJs(requestCode, resultCode, data)
                }
            }

            260 -> {
                if (resultCode == Activity.RESULT_OK) {
                    WebSupportCallback.callbackVkycSuccess(webView)
                } else {
                    WebSupportCallback.callbackVkycFailed(webView, "error")
                }
            }

            6139 -> {
                when {
                    resultCode == Activity.RESULT_OK && data != null -> {
                        // An OK result must carry a URI with a path, because both are
                        // force-unwrapped here.
                        photoPath = CommonUtils.getFilePath(File(data.data!!.path!!))
                        sendBitmapToJs(maxImageSize, true)
                    }
                    else -> {
                        WebSupportCallback.callBackInternalCamera(webView, false, "")
                    }
                }
            }

            // Only OK results are forwarded; a cancel sends nothing to JS.
            1888, 1889 -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendBitmapToJs(maxImageSize, false)
                }
            }

            // The outcome depends on the current permission state, not on resultCode.
            104 -> {
                if (permissionsManager.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    WebSupportCallback.callbackBpPostNotificationPermissionSuccess(webView)
                    HomeActivity.startInterOperableService(true)
                    AnalyticsManager.recordEvent("post_notification_permission_status_success")
                } else {
                    WebSupportCallback.callbackBpPostNotificationPermissionFailure(webView)
                    AnalyticsManager.recordEvent("special_notification_permission_status_false")
                }
            }

            // The service is started whatever the resultCode. Any failure is logged and dropped.
            103 -> {
                try {
                    val context = DorvaVoApplication.Companion.getContext()
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, BpNotificationBinderService::class.java),
                    )
                } catch (ex: Throwable) {
                    ex.logOnFirebase()
                }
            }

            1555 -> {
                if (resultCode == Activity.RESULT_OK) {
                    WebSupportCallback.appSettingsOpened(webView)
                } else {
                    WebSupportCallback.returnedToTheApp(webView)
                }
            }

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

            9178 -> {
                if (webView != null) {
                    WebSupportCallback.callbackOnFeedbackResult(webView)
                }
            }

            6134 -> {
                // Both an OK result and a URI are required; anything else is reported as a
                // selection error.
                if (resultCode == Activity.RESULT_OK && data?.data != null) {
                    runInRx(DispatchRunnable(this, data, 3))
                } else {
                    fileSelectionError()
                }
            }

            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Nothing is delivered if the WebView is gone.
                    webView?.let { handleFilePickerResult(activity, data, it) }
                } else {
                    WebSupportCallback.onRequestFilesError(webView, "Cancelled or failed")
                }
            }

            1601 -> {
                WebSupportCallback.whatsAppNumberShareCallback(webView, true, "Returned back to app")
            }

            121 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val transactionStatusString = data.getStringExtra(MufinPayHandler.transactionStatusKey())
                    if (transactionStatusString.isValidString()) {
                        try {
                            val transactionStatus = JsonParser.parseString(transactionStatusString).asJsonObject
                            // Success needs both RESPONSE_CODE "000" and STATUS "Captured". A
                            // missing key throws and is caught as a failure. Every failure path
                            // sends the same "Payment failed" text.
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
                        // With no extras the callback still reports PAYMENT_COMPLETED, but with
                        // false.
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

            2020 -> {
                // The contact extra is sent to JS as Gson JSON. Missing extras or a missing
                // contact send false with an empty string.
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

            // An empty scan result and a cancel give JS different error texts.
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

            6140 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                    if (activity == null) {
                        // This returns from the whole onActivityResult, so JS gets no callback at
                        // all here.
                        return
                    }
                    // The URI-to-Base64 conversion runs in map, so it runs on the subscribeOn
                    // scheduler and not on the calling thread. The two result elements become the
                    // success arguments in order.
                    disposable.c(
                        p_2.just(data.data!!)
                            .map {
                                FileUtils.convertUriToBase64Stream(activity!!, it)
                            }
                            .observeOn(ti.a_2.b())
                            .subscribeOn(dj.a_2.b)
                            .subscribe(
                                PermissionDispatchConsumer(1) {
                                    WebSupportCallback.onRequestAnyFileSuccess(webView, it[0], it[1])
                                },
                                NotificationDispatchConsumer(9) {
                                    // Errors without a message fall back to a generic text.
                                    WebSupportCallback.onRequestAnyFileError(webView, it.message ?: "Something went wrong.")
                                },
                            ),
                    )
                } else {
                    WebSupportCallback.onRequestAnyFileError(webView, "Failed to pick file.")
                }
            }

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
                    // Posting defers the work to the view's message queue instead of running it
                    // inside the result callback.
                    view.post(t6.c_2(view, 8))
                }
            }

            12122 -> {
                bpWebChromeClient?.onResultAction(resultCode, data)
            }

            else -> LocationHandler.onEnableLocationResult(requestCode, resultCode)
        }
    }

    fun onBackPressed() {
        // Once JS subscribes to the back button, back presses go to the page and the activity is
        // not finished.
        if (isSubscribeBackButton) {
            WebSupportCallback.callbackSubscribeBackPressed(webView)
        } else {
            activity?.finish()
        }
    }

    /**
     * Runs on ON_DESTROY of whatever lifecycle this observer is added to. It disposes every
     * subscription collected in disposable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The wallpaper listener is unregistered only while an activity is still attached.
        if (activity != null) {
            unRegisterWallpaperChangeListener(activity!!)
        }
        disposable.d()
    }

    override fun onInitTpapSdkExistingUserAction() {
        activity?.runOnUiThread(
            HandlerTask(this, 0),
        )
    }
}
