package com.dorvavo.app2.websupport

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.asIntArray
import com.dorvavo.app2.helperPackages.extensions.toStringHashmap
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.scanner.EScanType
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.MufinPayHandler
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.google.gson.Gson
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.y0_2
import org.json.JSONArray
import org.json.JSONObject
import app.plotline.PlotlineTracker
import java.util.ArrayList
import java.util.HashMap

class WebSupportHandler : WebSupportListener, LifecycleObserver {

    /**
     * Holds the permission-request subscriptions made below.
     */
    val disposable = ui.b()

    private var upiIntent: String? = null
    private var featureName: String? = null
    private var maxImageSize: Long = 0
    var isPermissionSubscribeActive = false

    var hyperSdkView: FrameLayout? = null

    fun setHyperSdkCredentials(hyperSdkView: FrameLayout) {
        this.hyperSdkView = hyperSdkView
    }

    /**
     * Results are dropped when no activity or web view is attached, and request codes other than
     * these two are ignored.
     */
    fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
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

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only while a permission subscription is active: on return from settings, an enabled
        // location closes the dialog, otherwise a fresh last location is requested.
        if (isPermissionSubscribeActive) {
            if (LocationHandler.isLocationEnabled()) {
                dismissDialog(permissionDialog)
            } else {
                LocationHandler.requestLastLocation()
            }
        }
    }

    override fun openDialerAction(s2: String?) {
        // A null number and a failed dialer launch are both reported as an invalid parameter.
        s2?.let {
            try {
                openDialer(it)
            } catch (e: Exception) {
                e.logOnFirebase()
                sendOpenDialerError(activity?.getString(R.string.invalid_parameter))
            }
        } ?: sendOpenDialerError(activity?.getString(R.string.invalid_parameter))
    }

    override fun openInAppReviewAction() {
        activity ?: return
        AppConfigurationManager.mApp2Utility?.openInAppReview(activity!!,
            success = {
                WebSupportCallback.onInAppReviewSuccess(webView)
            },
            failure = { message ->
                WebSupportCallback.onInAppReviewError(webView, message)
            })
    }

    override fun openLocationPermissionSettingPageAction() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        activity?.startActivity(intent)
    }

    override fun openMapAction(s2: String?, s3: String?, s4: String?, s5: String?, s6: String?) {
        activity?.also { ownerActivity ->
            val uri = WebSupportHelper.getMapUri(s2, s3, s4, s5, s6)
            val map = Intent(Intent.ACTION_VIEW, uri)
            // Only Google Maps is targeted; when it does not resolve, the page gets the
            // not-installed error.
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
     * A null type scans everything, 0 scans QR only, and any other value scans barcodes, e.g. 2
     * gives BarCode.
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

    override fun openPspDialogAction(upi_intent: String, featureName: String?) {
        activity ?: return
        this.upiIntent = upi_intent
        // The intent is stored before it is validated, and a blank feature name is stored as
        // "N/A".
        this.featureName = if (StringUtils.isValidString(featureName)) featureName else "N/A"
        if (upi_intent.isValidString()) {
            proceedWithAvailablePsps(upi_intent)
        } else {
            // The error callback is posted on the UI thread.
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

    override fun openUpiIntentAction(s2: String?) {
        // A null intent is ignored and the page gets no callback.
        s2 ?: return
        val params = parseUpiIntent(s2)
        prepareUpiIntent(params)
    }

    /**
     * The payload is flattened to a string map; without an activity the page gets an error.
     */
    override fun payUsingMufinPayAction(payload: JSONObject) {
        activity?.let {
            val paymentBundle = payload.toStringHashmap()
            MufinPayHandler.payUsingMufin(it, DorvaVoApplication.context, paymentBundle)
        } ?: WebSupportCallback.callbackMufinPayError(webView, "Activity is null")
    }

    /**
     * Two statuses are sent separately: the app's special notification status and whether
     * POST_NOTIFICATIONS is granted.
     */
    override fun permissionStatusForIOAction() {
        WebSupportCallback.callbackBpSpecialNotificationPermissionStatus(
            webView,
            HomeActivity.checkNotificationPermissionStatus()
        )

        WebSupportCallback.callbackBpPostNotificationPermissionStatus(
            webView,
            t1.a_2.a(
                DorvaVoApplication.context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    override fun phoneVerificationInfoAction() {
        val phoneInfo = HashMap<String, String>()
        // The result is always sent, even on denial, so the page gets an empty JSON object ("{}")
        // rather than no reply.
        disposable.c(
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
                        // READ_PHONE_STATE is checked again here, and the device ID falls back to
                        // an empty string when it is not granted.
                        phoneInfo["device_id"] =
                            if (ActivityCompat.checkSelfPermission(
                                    DorvaVoApplication.context,
                                    Manifest.permission.READ_PHONE_STATE
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ""
                            } else {
                                telephonyManager?.deviceId ?: ""
                            }
                        // The phone number is always reported as empty.
                        phoneInfo["phone_number"] = ""
                        phoneInfo["sim_country_code"] = telephonyManager?.simCountryIso ?: ""
                    }
                }
                WebSupportCallback.onResultPhoneVerificationInfo(
                    webView,
                    Gson().toJson(phoneInfo)
                )
            }
        )
    }

    override fun plotlineSdkEventAction(payload: JSONObject) {
        val eventType = payload.optString("event_type")
        val eventName = payload.optString("event_name")
        if (eventType == "tracking") {
            val data = JSONObject()
            // Every key except event_type and event_name is forwarded with its value as a string,
            // e.g. {"event_type":"tracking","event_name":"x","amount":5} sends "x" with
            // {"amount":"5"}.
            payload.keys().iterate().forEach { key ->
                val value = payload.get(key)
                if (key != "event_type" && key != "event_name") {
                    data.put(key, value.toString())
                }
            }
            so.plotline.insights.b.j(eventName, data)
        } else if (eventName != null) {
            PlotlineTracker.trackEvent(eventName, null)
        }
        // The page is told true whichever branch ran.
        WebSupportCallback.onPlotlineSdkCallback(webView, true)
    }

    fun setCurrentFullScreenNotificationStatus() {
        val isEnabled = FullScreenPermissionHelper.isFullScreenNotificationEnabled(
            DorvaVoApplication.context
        )
        WebSupportCallback.callbackAccessedFullScreenNotification(webView, isEnabled)
        // The from-settings flag is cleared once the status has been reported.
        FullScreenPermissionHelper.setFromNotificationSettingPage(false)
    }

    override fun raiseComplaintAction(s2: String?, s3: String?, s4: String?) {
        activity?.runOnUiThread {
            val intent = Intent(activity, EsClientActivityFooterActivity::class.java)
            // Extras are added only for non-null arguments: s2 as orderType, s3 as
            // merchant_support_info, s4 as category.
            s2?.let {
                intent.putExtra("orderType", it)
            }
            s4?.let {
                intent.putExtra("category", it)
            }
            s3?.let {
                intent.putExtra("merchant_support_info", s3)
            }
            activity?.startActivity(intent)
        }
    }

    override fun reclaimFlowAction(payloadObject: JSONObject?) {
        activity?.runOnUiThread {
            ReClaimManager.startReclaimFlow(
                activity, payloadObject,
                webView
            )
        }
    }

    override fun recordOnePixelConsentActionAction(payload: JSONObject) {
        super.recordOnePixelConsentActionAction(payload)
        // When the flag is off nothing is sent back to the page at all; otherwise success is
        // reported before the consent is even posted.
        if (FeatureFlags.isEnabled("record_consent_for_web").not()) {
            return
        }
        WebSupportCallback.callbackOnePixels(webView, true)
        // A missing "permission" or "source" key throws here and is only logged, after the page
        // has already been told true.
        try {
            val permission = payload.getString("permission")
            val permissionType = payload.getString("source")
            CoroutineScope(y0_2.b_4).launch {
                // Posting waits one second and then happens only if UserDefinedState is set;
                // otherwise the consent is dropped.
                delay(1000)
                if (UserDefinedState.get()) {
                    val postConsent = PostOnePixelConsent(
                        OnePixelConsentRequest(
                            source = permissionType,
                            status = true,
                            accepted_permissions = listOf(permission)
                        )
                    )
                    callWithRetry(postConsent.execute(), postConsent)
                }
            }
        } catch (e: Exception) {
            e.logOnFirebase()
        }
    }

    override fun refreshHomeAction(array: JSONArray?) {
        array ?: return
        // A null or empty code list sends no refresh.
        if (array.asIntArray().isEmpty()) return
        val sl = Intent("silent_refresh")
        sl.putExtra("apiCodes", array.asIntArray())
        f3.a_2.a(
            DorvaVoApplication.context
        )
            .c(sl)
    }

    override fun removeBankAccountAction(payloadObject: JSONObject?) {
        activity?.runOnUiThread {
            BAOnboardingManager.deleteAccount(
                payloadObject,
                webView,
                activity
            )
        }
    }

    override fun requestAnyFileAction(maxSize: Long?) {
        // From API 33 the granular media permissions replace external storage read access.
        val openFilePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // This shares request code 1891 with requestFileAction.
        disposable.c(permissionsManager.requestPermission(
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
            // Falls back to a generic message when the error has none.
            it.message?.let { message -> WebSupportCallback.onRequestAnyFileError(webView, message) }
                ?: WebSupportCallback.onRequestAnyFileError(webView, "Something went wrong")
        })
        )
    }

    override fun requestFileAction(maxSize: Long?) {
        val filePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // A null limit is stored as 0.
        maxImageSize = maxSize ?: 0

        disposable.c(permissionsManager.requestPermission(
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

    override fun screenLockAction(s2: String?, s3: String?) {
        activity ?: return

        // If either text is missing, both default texts are used.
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
            SearchTransactionManager.searchTransactions(
                searchByKeyword,
                webView,
                activity
            )
        }
    }

    override fun sendPspResponseAction(array: JSONArray?) {
        // Null or empty input reports "Required Psp not passed", while a list with no installed
        // app reports "Psp not found".
        if (array != null && array.length() > 0) {
            val pspArray: MutableList<Map<String, String>> = ArrayList()
            val length = array.length()
            // Each entry is taken as an app package ID, e.g. ["a.b"] yields [{"psp_name":...,
            // "psp_id":"a.b"}] when a.b is installed.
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

    override fun sendSmsAction(contactNumber: String, message: String) {
        // Any exception from sending is routed to sendSmsFailed instead of propagating.
        try {
            sendSms(contactNumber, message)
        } catch (e: Exception) {
            sendSmsFailed(e)
        }

    }

    companion object
}
