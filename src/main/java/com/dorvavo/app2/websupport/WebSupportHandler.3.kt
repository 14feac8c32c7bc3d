package com.dorvavo.app2.websupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Xml
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.presenters.CFWebIntentJSInterface
import com.dorvavo.app2.appUseCases.webview.WebViewActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.readotp.models.OtpResult
import com.dorvavo.app2.helperPackages.readotp.reader.OtpReader
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import com.dorvavo.app2.helperPackages.share.implementations.BpShareImpl
import com.dorvavo.app2.helperPackages.share.models.BpShareData
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.ImageProcessingUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.dorvavo.app2.websupport.psp.PspDialog
import com.dorvavo.app2.websupport.psp.PspDialogListener
import com.google.gson.JsonObject
import flags.FeatureFlags
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

// Answers the web view's calls for OTP reading, UPI SDK setup, file picking, sharing,
// PSP selection and the dialer.
class WebSupportHandler : WebSupportListener, androidx.lifecycle.s_2 {

    private var otpReader: OtpReader? = null

    private var pluginDeviceBindingStatus = false

    internal lateinit var subscribedPermission: Array<String>

    private var selectedPSPPackage: String? = null
    private var selectedPSPName: String? = null

    companion object

    // Runs when OTP auto read times out
    private fun onOtpAutoReadTimeout() {
        // The null guard means a timeout that arrives after onReceiveOtp has already cleared the
        // reader sends no timeout callback.
        otpReader?.let {
            it.stopOtpRead()
            otpReader = null
            WebSupportCallback.callbackOtpAutoreadTimeout(webView)
        }
    }

    internal fun initializeUPISDK(forceDeviceBinding: Boolean?, simSlotIndex: String?, operatorName: String?, mobile: String?, context: Context, deviceRefId: String?){
        UpiPluginDataManager.initialiseTPAPUpiSDK(
            isDeviceBinding = forceDeviceBinding,
            simSlotIndex = simSlotIndex?.toInt(),
            operatorName = operatorName,
            ctx = context,
            deviceRefId = deviceRefId,
            object : TPAPWebCallback {
                override fun onComplete(result: Any?) {
                    // On success both status events go out with empty message and code, and only
                    // then the initialised callback.
                    WebSupportCallback.onInitSdkStatusUpdated(webView, "DEVICE_BINDING_STATUS", "", "")
                    WebSupportCallback.onInitSdkStatusUpdated(webView, "MOBILE_VERIFICATION_STATUS", "", "")
                    sdkIntialisedCallback(result)
                }

                override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
                    // On failure only the device binding status carries the message and code. The
                    // SDK is then reported as not initialised.
                    WebSupportCallback.onInitSdkStatusUpdated(webView, "DEVICE_BINDING_STATUS", failureMessage, failureCode)
                    WebSupportCallback.onSDKInitialised(webView, false, "")
                }

            })
    }

    // Starts the SDK directly once the device is bound, otherwise binds the device first
    private fun startTpapSdkInitialisation(array: JSONArray, forceDeviceBinding: Boolean?, simSlotIndex: String?, operatorName: String?, mobile: String?, hostActivity: FragmentActivity) {
        // A bound device skips binding. If permissionlogic rejects the array, this method returns
        // without any callback to the web view.
        if (pluginDeviceBindingStatus) {
            if (!permissionlogic(array)) {
                return
            }
            initializeUPISDK(forceDeviceBinding, simSlotIndex, operatorName, mobile, hostActivity, "")
        } else {
            // A null mobile is sent as an empty string. The callback keeps every argument so
            // initialisation can resume once binding completes.
            UpiPluginDataManager.startDeviceBinding(
                mobile ?: "",
                InitiliseTpapSdkDeviceBindingCallback(this, array, forceDeviceBinding, simSlotIndex, operatorName, mobile, hostActivity)
            )
        }
    }

    private fun isFileSizeExceeded(uriList: List<Uri>): Boolean {
        // The flag value is parsed as a Double, so a non-numeric flag throws
        // NumberFormatException.
        val maxFileSize = FeatureFlags.getString("max_file_size_selected")
        return FileUtils.maxFileSizeBytes(uriList, maxFileSize.toDouble())
    }

    /**
     * Wraps an iterator so it can drive a for loop. The result is single-pass, like the iterator
     * it wraps.
     */
    private fun <T> iterate(i: Iterator<T>): Iterable<T> = IteratorIterable(i)

    private fun loadDataWithBaseUrl(paymentSessionID: String) {
        // The interface is added before the page loads because WebView exposes a newly added
        // JavaScript object only after the next load. Only a WebViewActivity host gets the
        // "Android" bridge.
        activity?.runOnUiThread {
            webView?.let { view ->
                if (activity is WebViewActivity) {
                    val webViewActivity = activity as WebViewActivity
                    view.addJavascriptInterface(CFWebIntentJSInterface(webViewActivity), "Android")
                }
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

    private fun mandatoryPermissionChecker() {
        val permissionList = ArrayList<String>()
        for (permission in subscribedPermission) {
            // Only these three permissions get labels. Any other entry in subscribedPermission is
            // left out of the dialog list.
            when (permission) {
                "android.permission.ACCESS_FINE_LOCATION" -> permissionList.add("Device Location Permission")
                "android.permission.WRITE_EXTERNAL_STORAGE" -> permissionList.add("Write Storage Permission")
                "android.permission.READ_CONTACTS" -> permissionList.add("Phone Contact Permission")
            }
        }
        activity?.runOnUiThread {
            // The list is passed on even when it is empty.
            permissionDialog.showPermissionList(permissionList)
        }
    }

    private fun notifyFileSizeExceeded(activity: Activity, view: WebView?) {
        // The value is shown with one decimal in the device locale. For example, a flag of "5"
        // prints as "5.0", or as "5,0" in locales that use a comma.
        val maxFileSize = String.format(
            Locale.getDefault(), "%.1f",
            FeatureFlags.getString("max_file_size_selected").toDouble()
        )
        Toast.makeText(
            DorvaVoApplication.INSTANCE.getContext(),
            activity.getString(R.string.file_size_exceed_limit, maxFileSize),
            Toast.LENGTH_SHORT
        ).show()
        WebSupportCallback.onRequestFilesError(view, "file limit exceeded")
    }

    // Reads the picked image and hands it to the web view as base64
    private fun sendSelectedImage(intent: Intent) {
        activity?.let {
            val uri = intent.data
            // A result without data throws here, outside the try. Only IOException from decoding
            // is turned into a file selection error.
            val fileName = FileUtils.getFileName(uri!!)
            try {
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(it.contentResolver, uri)
                val base64 = ImageProcessingUtils.getEncoded64ImageStringFromBitmap(bitmap)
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

    private fun showVerifyUi(view: WebView) {
        view.evaluateJavascript("window.showVerifyUI()") { }
    }

    private fun fetchExistingUserProfile() {
        UpiPluginDataManager.fetchProfileDetailsExistingUser(ExistingUserProfileCallback(this))
    }

    private fun onOtherAppShareFailed(e: Throwable) {
        activity?.let {
            WebSupportCallback.callbackOtherAppShareFailed(webView, it.getString(R.string.something_went_wrong))
        }
    }

    private fun reportOtherAppShareFailed(message: String?) {
        hideLoader()
        WebSupportCallback.callbackOtherAppShareFailed(webView, message ?: "")
    }

    private fun onOtherShareSuccess(uri: Uri, message: String?) {
        activity?.let {
            it.runOnUiThread {
                hideLoader()
                // When share returns false, the web view gets the generic failure message.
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

    internal fun onReceiveOtp(result: OtpResult) {
        if (result.isSuccess) {
            WebSupportCallback.callbackOtpSuccess(webView, result.otp)
        } else {
            WebSupportCallback.callbackOtpError(webView, result.errorMsg ?: "")
        }
        // The reader is stopped and cleared after either outcome, so a later timeout finds null
        // and reports nothing.
        otpReader?.let {
            it.stopOtpRead()
            otpReader = null
        }
    }

    private fun onWhatsAppShareSuccess(uri: Uri, message: String?) {
        activity?.let {
            it.runOnUiThread {
                hideLoader()
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // that case is reported as not installed.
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

    private fun openDialer(mobileNumber: String) {
        activity?.let {
            try {
                // Any exception from starting the activity, such as no app handling the intent, is
                // reported as the dialer not being installed.
                it.startActivity(CommonUtils.getDialMobileNumberIntent(mobileNumber))
                WebSupportCallback.onOpenDialerSuccess(webView)
            } catch (e: Exception) {
                sendOpenDialerError(
                    DorvaVoApplication.INSTANCE.getContext().getString(R.string.dialer_not_installed)
                )
            }
        }
    }

    internal fun openPSPDialog(upiIntent: String, list: List<String>) {
        // This throws if the handler has no activity. Outside the RESUMED state the method returns
        // without telling the web view anything.
        val currentActivity = activity!!
        if (currentActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val installedPsps = CommonUtils.getInstalledPsps(list)
            // Only the PSPs from the list that are installed are offered. If none are installed,
            // the web view is told NO_PSP_INSTALLED.
            if (installedPsps.isEmpty()) {
                WebSupportCallback.callBackPSPDialogInfo(webView, false, "NO_PSP_INSTALLED")
                return
            }
            val dialogActivity = activity!!
            val listener = object : PspDialogListener {
                override fun onContinueClicked(paymentMode: String) {
                    WebSupportCallback.callBackPSPDialogInfo(webView, true, "PAYMENT_STARTED")
                    // The chosen package and its app name are stored before the payment starts, so
                    // they can be read after startPayment.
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

private class InitiliseTpapSdkDeviceBindingCallback(val handler: WebSupportHandler, val array: JSONArray?, val isDeviceBinding: Boolean?, val simSlotIndex: String?, val operatorName: String?, val mobileNumber: String?, val hostActivity: FragmentActivity):
    TPAPWebCallback {
    override fun onComplete(result: Any?) {
        handler.initializeUPISDK(isDeviceBinding, simSlotIndex, operatorName, mobileNumber, hostActivity, "")
    }

    override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
        // A binding failure ends initialisation and reports the failure message to the web view.
        WebSupportCallback.onSDKInitialised(handler.webView, false, failureMessage)
    }
}

private class ExistingUserProfileCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        handler.sdkIntialisedCallback(result)
    }

    override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
        WebSupportCallback.onSDKInitialised(handler.webView, false, failureMessage)
    }
}

private class MandateCreationCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        // Only the first element of the result list is passed on. It is converted from Gson's
        // JsonObject to org.json's JSONObject through its JSON text.
        val jsonObject = (result as MutableList<JsonObject>).getOrNull(0)
        WebSupportCallback.onMandateCreatedWithData(handler.webView, JSONObject(jsonObject.toString()))
    }

    override fun onFailed(result: Any?, failureMessage: String, failureCode: String) {
        WebSupportCallback.onMandateCreationFailed(handler.webView, failureMessage)
    }
}

/**
 * The same iterator is returned on every call, so this Iterable can be walked only once. A second
 * for loop over it sees no elements.
 */
private class IteratorIterable<T>(private val iterator: Iterator<T>) : Iterable<T> {
        override fun iterator(): Iterator<T> {
                return iterator
            }
    }
}
