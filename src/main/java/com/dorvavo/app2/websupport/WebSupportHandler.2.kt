package com.dorvavo.app2.websupport

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.contact.BpContactProvider
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.readotp.reader.OtpReader
import com.dorvavo.app2.helperPackages.share.implementations.BpShareImpl
import com.dorvavo.app2.helperPackages.utils.ApplicationSignature
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.AppWidgetHomeScreen
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap

class WebSupportHandler : WebSupportListener, androidx.lifecycle.s_2 {

    /**
     * The activity and WebView are held weakly so this handler never keeps them alive. Every
     * access can return null once they are collected.
     */
    private val activityRef: WeakReference<FragmentActivity>
    private val webViewRef: WeakReference<WebView>

    internal lateinit var hyperSdkView: FrameLayout

    private var otpReader: OtpReader? = null
    private var iLoader: LoaderViewContract? = null

    internal val disposable: CompositeDisposable
    private val shareUtilsDelegate: Lazy<BpShareImpl>
    private val permissionsManagerDelegate: Lazy<PermissionsManager>
    private val permissionDialogDelegate: Lazy<PermissionDialog>
    private val contactProviderDelegate: Lazy<BpContactProvider>
    private val writeImagePermissionDelegate: Lazy<String>

    private val shareUtils: BpShareImpl
        get() = this.shareUtilsDelegate.value

    internal val permissionsManager: PermissionsManager
        get() = this.permissionsManagerDelegate.value

    internal val permissionDialog: PermissionDialog
        get() = this.permissionDialogDelegate.value

    private val contactProvider: BpContactProvider
        get() = this.contactProviderDelegate.value

    private val writeImagePermission: String
        get() = this.writeImagePermissionDelegate.value

    internal fun getActivity(): FragmentActivity? {
        return this.activityRef.get()
    }

    internal val webView: WebView?
        get() = this.webViewRef.get()

    private fun fileSelectionError() {
        WebSupportCallback.callbackFileFailed(this.webView)
    }

    internal fun dismissDialog(dialog: Dialog) {
        // This is posted to the UI thread and does nothing once the activity is gone.
        this.getActivity()?.runOnUiThread { dialog.dismiss() }
    }

    internal fun hideLoader() {
        this.getActivity()?.runOnUiThread { iLoader?.hideLoading() }
    }

    private fun downloadImageFile(url: String) {
        // The activity must still be alive, since the `!!` throws otherwise.
        Glide.with(this.getActivity()!!).asBitmap().load(url).into(object :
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

    internal fun downloadNShareOnOther(url: String, message: String?) {
        // The loader is shown before the background download starts. hideLoader posts to the UI
        // thread, so it can be called from the worker.
        showLoader()
        val handler = this
        runInRx { downloadNShareOnOtherAction(handler, url, message) }
    }

    internal fun downloadNShareOnWhatApp(url: String, message: String?) {
        showLoader()
        runInRx { downloadNShareOnWhatAppAction(this, url, message) }
    }

    /**
     * This blocks on a network call, so it runs off the main thread through the Rx actions. It
     * returns null when the body is null or an IOException occurs.
     */
    private fun downloadFile(url: String): Uri? {
        var uri: Uri? = null
        try {
            val body = ApiManager.downloadFile(url).execute().body()
            body?.let {
                val extension = FileUtils.getExtensionName(url)
                // The comparison is lowercase, so "PDF" also matches. Only PDFs keep a file name
                // taken from the URL, and only when that name is a valid string.
                uri = if (extension?.toLowerCase() == "pdf") {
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

    private fun handleFilePickerResult(
        activity: Activity?,
        data: Intent?,
        webView: WebView
    ) {
        if (activity == null) return

        val selectedFiles = collectUrisFromIntent(data)

        // Handle camera capture (no data URI, only stored in FileUtils)
        if (data?.data == null && data?.clipData == null) {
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
            processFilesAsBase64(activity, selectedFiles, webView)
        } else {
            // An empty list only reaches this point after passing the size and mime checks.
            WebSupportCallback.onRequestFilesError(webView, "No file selected")
        }
    }

    private fun getDynamicPermissions(allowedMimeTypes: JSONArray?): Array<String> {
        // A set removes duplicates. On API 33 and above, ["image/png", "image/jpeg"] yields
        // READ_MEDIA_IMAGES and CAMERA once each.
        val permissionSet = mutableSetOf<String>()
        // A null array yields an empty array.
        allowedMimeTypes?.let { jsonArray ->
            for (i in 0 until jsonArray.length()) {
                val mimeType = jsonArray.optString(i)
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
                        // Only image types add CAMERA; video types do not.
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

    private fun getWidgetTypeFromKey(key: String?): AppWidgetHomeScreen? {
        val screens = AppWidgetHomeScreen.values()
        for (i in screens.indices) {
            val probably = screens[i]
            // The match is trimmed and case-insensitive, so " abc " matches a constant named ABC.
            // A null key never matches and returns null.
            if (probably.name.equals(key?.trim(), ignoreCase = true)) {
                return probably
            }
        }
        return null
    }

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

    private fun getPendingCollectRequestsAction(
        offset: Int?,
        limit: Int?,
        handler: WebSupportHandler
    ) {
        // Both values are required. A missing one is reported with the same code used by the other
        // missing-parameter failures.
        if (offset == null || limit == null) {
            WebSupportCallback.callbackGetPendingCollectAPIFailed(
                handler.webView, "Parameter missing", "1010"
            )
            return
        }
        UpiPluginDataManager.getPendingCollectRequest(
            offset,
            limit,
            PendingCollectCallback(handler)
        )
    }

    /**
     * Names arrive without the "android.permission." prefix, and the result is keyed by the short
     * name. For example, "CAMERA" is checked as "android.permission.CAMERA" and stored under
     * "CAMERA".
     */
    private fun getPermissionStatus(permissionList: List<String>): HashMap<String, Boolean> {
        val response = hashMapOf<String, Boolean>()
        // With no valid-permission list, the result is an empty map.
        val validPermissions = CommonUtils.retrieveValidPermissions(getActivity()!!) ?: return response
        permissionList.forEach { permission ->
            if (!validPermissions.contains("android.permission.$permission")) {
                return@forEach
            }
            if (ContextCompat.checkSelfPermission(getActivity()!!, "android.permission.$permission") == PackageManager.PERMISSION_DENIED) {
                response.put(permission, false)
            } else {
                response.put(permission, true)
                // The receiver is the full constant, so a short name such as
                // "ACCESS_FINE_LOCATION" is a substring of it and matches. Checking a granted
                // fine-location permission while location is off also triggers enabling it.
                if (Manifest.permission.ACCESS_FINE_LOCATION.contains(permission) && !LocationHandler.isLocationEnabled()) {
                    LocationHandler.enable()
                }
            }
        }
        return response
    }

    companion object {

        /**
         * This runs inside runInRx because downloadFile blocks. Any null URI leads to the generic
         * failure message.
         */
        private fun downloadNShareOnWhatAppAction(handler: WebSupportHandler, url: String, text: String?) {
            val uri = handler.downloadFile(url)
            if (uri != null) {
                handler.onWhatsAppShareSuccess(uri, text)
                return
            }
            handler.onWhatsappShareFailed(DorvaVoApplication.context.getString(R.string.something_went_wrong))
        }

        private fun downloadNShareOnOtherAction(handler: WebSupportHandler, url: String,
                                                text: String?) {
            val uri = handler.downloadFile(url)
            if (uri != null) {
                handler.onOtherShareSuccess(uri, text)
                return
            }
            handler.onOtherAppShareFailed(DorvaVoApplication.context.getString(R.string.something_went_wrong))
        }

        private fun deregisterProfile(profileId: String?, handler: WebSupportHandler) {
            UpiPluginDataManager.deregisterProfile(profileId, DeregisterProfileCallback(handler))
        }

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

        private fun requestDevicebindingStatus(handler: WebSupportHandler) {
            val onPermissionResult = DevicebindingPermissionResult(handler)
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
            // All four values must be non-null. Note that profileId is passed first, ahead of
            // bankId.
            if (bankId != null && bankCode != null && profileId != null && accountType != null) {
                UpiPluginDataManager.listAccounts(
                    profileId,
                    bankId,
                    bankCode,
                    accountType,
                    ListAccountsCallback(handler)
                )
                return
            }
            WebSupportCallback.onListOfAccountsFetchFailed(handler.webView, "Parameter missing", "1010")
        }

        private fun fetchProfileDetails(profileId: String?, handler: WebSupportHandler) {
            // A null profileId is sent as an empty string here, while recent transactions pass
            // null through.
            UpiPluginDataManager.getProfileDetails(profileId ?: "", ProfileDetailsCallback(handler))
        }

        private fun fetchRecentTransactions(profileId: String?, handler: WebSupportHandler) {
            UpiPluginDataManager.getRecentTransactions(profileId, RecentTransactionsCallback(handler))
        }

        private fun openAppSettings(handler: WebSupportHandler) {
            CommonUtils.openAppSettingsForResult(handler.getActivity()!!)
        }

        private fun showHyperSdkView(handler: WebSupportHandler) {
            handler.hyperSdkView.show()
        }

        private fun initOtpReader(timeoutMillis: Long?, handler: WebSupportHandler) {
            // Locking on the handler makes concurrent calls start one reader at most. A call made
            // while a reader exists is ignored, including the app-signature callback.
            synchronized(handler) {
                if (handler.otpReader == null && handler.getActivity() != null) {
                    val appSignature = ApplicationSignature.getAppSignature(handler.getActivity()!!)
                    WebSupportCallback.callbackAppsignForInitOtpAutoread(handler.webView, appSignature)
                    handler.otpReader = OtpReader.startOtpRead(
                        handler.getActivity() as AppCompatActivity,
                        OtpReadCallback(handler)
                    )
                    // Reading stops after the given time, 90 seconds when none is passed
                    Handler().postDelayed({ stopOtpReader(handler) }, timeoutMillis ?: 90000L)
                }
            }
        }

}

}
