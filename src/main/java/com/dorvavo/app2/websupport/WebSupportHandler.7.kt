package com.dorvavo.app2.websupport

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import androidx.lifecycle.s_2
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.asStringList
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.managers.juspay.HyperSdkManager
import com.dorvavo.app2.helperPackages.managers.juspay.JuspayBaseCallback
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileDownloadAndShareUtil
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import io.reactivex.disposables.CompositeDisposable
import launcher.ResultLauncher
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

// This is one section of the WebSupportHandler class. It holds the bridge action handlers
// for downloads, image and file access, permission requests, camera, location, SMS syncing,
// payments and account lookups. The members below are declared in other sections and are used here:
//   private fun downloadImageFile(url: String)
//   fun getActivity(): androidx.fragment.app.r_2?
//   private fun getDynamicPermissions(allowedMimeTypes: JSONArray?): Array<String>
//   private fun getPermissionStatus(requestedPermissions: List<String>): HashMap<String, Boolean>
//   fun getPermissionsManager(): PermissionsManager
//   private fun getShareUtils(): BpShareImpl
//   fun getWebView(): WebView
//   private fun getWriteImagePermission(): String
//   fun hideLoader()
//   fun permissionGrantFailure()
//   private fun sendLocationAckToJs()
//   private fun sendPermissionStatus(map: HashMap<String, Boolean>)
//   fun showLoader(show: Boolean)
//   private fun startSyncingSms(configuration: AppConfiguration)
//   fun checkPermissionStatusAction(permissions: JSONArray)
//   private fun openSystemNotificationSettings()
//   private fun delinkUser(data: String?)
//   private fun deregisterProfile(nonce: String?)
//   private fun forgetUpiPin(payload: JSONObject?)
//   private fun getProfileDetails(nonce: String?)
//   private fun getListOfAccountsForABankActionBody(first: String?, second: String?, third: String?, fourth: String?, handler: WebSupportHandler)
//   private fun goToAppSettingsActionBody(handler: WebSupportHandler)
//   private fun initiliseTPAPSDKActionBody(handler: WebSupportHandler, permission: JSONArray?, forceDeviceBinding: Boolean?, simSlotIndex: String?, operatorName: String?, mobile: String?, activity: androidx.fragment.app.r_2)
class WebSupportHandler : WebSupportListener, s_2 {

    /**
     * Collects every permission-request subscription made in this section so they can all be
     * disposed of together.
     */
    private val disposable = CompositeDisposable()

    var webSupportEventListener: WebSupportEventListener? = null

    /**
     * Set by frontCameraAction on every call. It is 0 when the caller passes no size, so an
     * earlier call's limit never carries over.
     */
    private var maxImageSize = 0L

    var requestPermissionLauncher: ResultLauncher<Intent>? = null

    /**
     * This must be assigned before hyperSdkPaymentProcessAction runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hyperSdkView: FrameLayout

    companion object

    override fun directWhatsAppNumShareAction(number: String, message: String) {
        var mobileNumber = CommonUtils.getMobileNumberWithoutPrefix(number)
        if (mobileNumber.isBlank()) {
            WebSupportCallback.whatsAppNumberShareCallback(getWebView(), false, "Number is missing")
            return
        }
        // The prefix is stripped first and then "91" is prepended. This keeps a number that
        // already had a prefix from getting it twice.
        mobileNumber = "91" + mobileNumber

        if (message.isBlank()) {
            WebSupportCallback.whatsAppNumberShareCallback(getWebView(), false, "Message is empty")
            return
        }

        if (CommonUtils.isAppInstall(getActivity()!!, "com.whatsapp")) {
            val url = "https://api.whatsapp.com/send?phone=$mobileNumber&text=" + URLEncoder.encode(message, "utf-8")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The page is only opened when some installed app can resolve the link.
            if (intent.resolveActivity(DorvaVoApplication.context.packageManager) != null) {
                getActivity()?.startActivityForResult(Intent(intent), 1601)
            }
        } else {
            WebSupportCallback.whatsAppNumberShareCallback(getWebView(), false, "WhatsApp is not installed")
        }
    }

    override fun getListOfAccountsForABankAction(
        balance: String?,
        apiUrl: String?,
        bankUpiHandle: String?,
        token: String?,
        nonce: String?
    ) {
        // If no activity is attached, the action is dropped and no callback reaches the page.
        getActivity()?.runOnUiThread { getListOfAccountsForABankActionBody(balance, bankUpiHandle, token, nonce, this) }
    }

    @SuppressLint("MissingPermission")
    override fun downloadImageAction(url: String) {
        getActivity() ?: return

        val permission = getWriteImagePermission()
        val disposableResult = getPermissionsManager().requestPermission(permission, 6135, false)
            .subscribe { (granted) ->
                if (granted) downloadImageFile(url) else WebSupportCallback.callbackDownloadImage(getWebView(), false)
            }

        disposable.add(disposableResult)
    }

    @SuppressLint("MissingPermission")
    override fun downloadShareFileAction(url: String, shareOn: String?, type: String, fileName: String) {
        try {
            getActivity() ?: return
            disposable.add(
                getPermissionsManager().requestPermission(getWriteImagePermission(), 2002, false).subscribe { (granted) ->
                    if (!granted) {
                        permissionGrantFailure()
                    } else {
                        // Only the loader call is posted to the UI thread. The download builder
                        // below runs on whatever thread the permission result arrives on.
                        getActivity()?.runOnUiThread {
                            showLoader(false)
                        }
                        val parentPath = getActivity()!!.getExternalFilesDir("SharedImages")!!.absolutePath
                        val finalType = if (!StringUtils.isValidString(type)) "*/*" else type
                        // The match is exact and case-sensitive. Any other value, or null, shares
                        // through the general chooser.
                        val isWhatsAppSharing = shareOn != null && shareOn == "whatsapp"
                        FileDownloadAndShareUtil.builder()
                            .setDownloadUrl(url)
                            .setDestinationPath(parentPath)
                            .setShareType(finalType)
                            .setFileName(fileName)
                            .isShareOnWhatsApp(isWhatsAppSharing)
                            .setCallback(ShareDownloadCallback(this))
                            .build(DorvaVoApplication.context, getShareUtils())
                    }
                })
        } catch (ex: Exception) {
            // This block handles exceptions thrown while the request is being set up. It hides the
            // loader and reports the share as failed.
            hideLoader()
            WebSupportCallback.callbackSharePdf(getWebView(), false)
        }
    }

    override fun externalLinkAction(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing the component and selector keeps the intent implicit. It is resolved only by
        // the URI and the browsable category.
        intent.component = null
        intent.selector = null
        getActivity()?.startActivity(intent)
    }

    override fun fetchLocationAction() {
        disposable.add(
            getPermissionsManager().requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                1892,
                true
            ).subscribe {
                // The acknowledgement is sent whether or not the permission was granted. The
                // emitted result is ignored.
                sendLocationAckToJs()
            }
        )
    }

    override fun fileUploadChooserAction(
        maxSize: Long?,
        allowedMimeTypes: JSONArray?,
        allowMultiple: Boolean?
    ) {
        val dynamicPermissions = getDynamicPermissions(allowedMimeTypes)
        // An error from the request is passed to the page, with a fixed message when the throwable
        // has none.
        disposable.add(
            getPermissionsManager().requestPermission(
                dynamicPermissions, 1891, false
            ).subscribe(
                FileUploadChooserCallback(allowedMimeTypes, this, maxSize, allowMultiple),
                { throwable: Throwable ->
                    WebSupportCallback.onRequestFilesError(getWebView(), throwable.message ?: "Something went wrong")
                }
            )
        )
    }

    override fun forgetUpiPinAction(payload: JSONObject?) {
        getActivity()?.runOnUiThread {
            forgetUpiPin(payload)
        }
    }

    override fun frontCameraAction(maxSize: Long?) {
        getActivity() ?: return
        // Resetting to 0 when no size is given stops the previous request's limit from being
        // reused.
        if (maxSize != null) maxImageSize = maxSize else maxImageSize = 0L
        val permissions = arrayOf(Manifest.permission.CAMERA)
        disposable.add(
            getPermissionsManager().requestPermission(
                permissions, 1888, true
            ).subscribe(
                FrontCameraCallback(this)
            )
        )
    }

    override fun getBindedMobileNumberAction() {
        getActivity()?.runOnUiThread {
            DeviceBindingManager.getMobileNumber(getActivity()!!)
        }
    }

    override fun getDevicebindingStatusAction() {
        getActivity()?.runOnUiThread {
            DeviceBindingManager.isSimExist(getActivity()!!)
        }
    }

    override fun globalNotificationPageRedirectAction() {
        // The inherited behaviour runs first, then the system notification settings are opened.
        super.globalNotificationPageRedirectAction()
        openSystemNotificationSettings()
    }

    override fun getRecentTransactionTimestampAction(limit: String?) {
        // A null limit ends the action with no query and no callback.
        limit ?: return
        getActivity()?.runOnUiThread {
            GetRecentTransactionTimestamp(this, limit).execute()
        }
    }

    override fun getPendingCollectRequestsAction(pageNo: Int?, pageSize: Int?) {
        getActivity()?.runOnUiThread {
            GetPendingCollectRequest(this, pageNo, pageSize).execute()
        }
    }

    override fun getProfileDetailsAction(nonce: String?) {
        getActivity()?.runOnUiThread {
            getProfileDetails(nonce)
        }
    }

    override fun getReactivateStatusAction() {
        WebSupportCallback.onReactivateStatusFetchedSuccessfully(
            getWebView(), "REACTIVATE",
            false) // currently we would always be sending it as REACTIVATE
    }

    override fun deregisterProfileAction(nonce: String?) {
        getActivity()?.runOnUiThread {
            deregisterProfile(nonce)
        }
    }

    override fun delinkUserAction(data: String?) {
        getActivity()?.runOnUiThread {
            delinkUser(data)
        }
    }

    override fun goToAppSettingsAction() {
        getActivity()?.runOnUiThread {
            goToAppSettingsActionBody(this)
        }
    }

    override fun hyperSdkTerminateAction() {
        HyperSdkManager.terminateHyperSdk()
        WebSupportCallback.callbackHyperTerminate(getWebView())
    }

    override fun hyperSdkInitAction(payload: JSONObject) {
        // Init failures are reported to the page as status 0 through the same callback as success.
        HyperSdkManager.initiateSdk(getActivity()!!, payload, object : JuspayBaseCallback() {
            override fun onInitSuccess(initStatus: Int) {
                WebSupportCallback.callbackHyperSdkInit(getWebView(), initStatus)
            }

            override fun onJuspayError(jsonError: JSONObject) {
                WebSupportCallback.callbackHyperSdkInit(getWebView(), 0)
            }
        })
    }


    override fun hyperSdkInitStatusAction() {
        WebSupportCallback.callbackHyperSdkInitStatus(getWebView(), HyperSdkManager.getInitStatus())
    }

    override fun hyperSdkPaymentProcessAction(payload: JSONObject, extraArgument: String?) {
        // Showing the loader is queued on the UI thread, while process starts right away. The
        // loader can therefore appear after processing has begun.
        getActivity()!!.runOnUiThread {
            showLoader(true)
        }
        HyperSdkManager.process(getActivity()!!, payload, hyperSdkView, HyperSdkPaymentCallback(this), extraArgument)
    }

    override fun deeplinkForResultAction(deeplink: String) {
        try {
            // An invalid deeplink is answered at once with the feedback callback. A valid one is
            // handed to DeeplinkManager with no callback from here.
            if (!isValidString(deeplink)) {
                WebSupportCallback.callbackOnFeedbackResult(getWebView())
                return
            }

            // Exceptions from performing the deeplink are swallowed, and the page gets no reply.
            DeeplinkManager.performAction(getActivity(), deeplink)
        } catch (_: Exception) {

        }
    }

    override fun hideLoaderAction() {
        hideLoader()
    }

    override fun initiliseTPAPSDKAction(
        forceDeviceBinding: Boolean?,
        simSlotIndex: String?,
        operatorName: String?,
        mobile: String?,
        permission: JSONArray?
    ) {
        // The activity is captured once and passed to the body, so the body uses the same instance
        // that scheduled it.
        getActivity()?.let { activity ->
            activity.runOnUiThread {
                initiliseTPAPSDKActionBody(
                    this,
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

    override fun initOtpReaderAction(lapseTime: Long?) {
        getActivity()?.runOnUiThread(TaskRunnable(this, lapseTime))
    }

    override fun initSmsSyncAction() {
        var configuration = AppConfigurationManager.getAppConfiguration()
        // A cached configuration starts syncing at once. Otherwise it is fetched, and syncing
        // starts only if the fetch delivers one.
        configuration?.let {
            startSyncingSms(it)
        } ?: run {
            AppConfigurationManager.getAppConfiguration({
                startSyncingSms(it)
            }, null)
        }
    }

    override fun grantPermissionsAction(permissions: JSONArray) {
        // Permissions arrive as short names, for example "CAMERA", and are checked before any
        // request is made.
        val permissionStatusMap = getPermissionStatus(asStringList(permissions))
        val permissionNeeded = mutableListOf<String>()

        for ((permission, status) in permissionStatusMap) {
            if (!status) {
                permissionNeeded.add(permission)
            }
        }

        // Only denied permissions are requested. When nothing is missing, the current status map
        // is sent without prompting.
        if (permissionNeeded.isNotEmpty()) {
            val permissionsNeeded = ArrayList<String>()
            for (i in permissionNeeded.indices) {
                // For example, "CAMERA" becomes "android.permission.CAMERA", the form the
                // permissions manager is given.
                permissionsNeeded.add("android.permission." + permissionNeeded[i])
            }

            disposable.add(
                getPermissionsManager().requestPermission(permissionsNeeded.toTypedArray(), 6138, false)
                    .subscribe {
                        // Whatever the outcome, the full original list is re-checked, so the page
                        // receives status for every permission it asked about.
                        checkPermissionStatusAction(permissions)
                    }
            )
        } else {
            sendPermissionStatus(permissionStatusMap)
        }
    }
}
