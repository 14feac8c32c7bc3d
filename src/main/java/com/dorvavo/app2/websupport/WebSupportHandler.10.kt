package com.dorvavo.app2.websupport

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.s_2
import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.InitiateSimBindingBottomSheet
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.appUseCases.webview.VkycWebViewActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.horcrux.malfoy.SyncManager
import flags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import q.b

@SuppressLint("CheckResult", "MissingPermission")
class WebSupportHandler(
    private val hostActivity: FragmentActivity,
    private val webView: WebView,
    chromeClient: BPWebChromeClient? = null,
    extras: WebSupportData? = null,
    launcher: b<Intent>? = null,
) : WebSupportListener, s_2 {

    var webSupportEventListener: WebSupportEventListener? = null

    /**
     * hostActivity is non-null, so this getter never returns null.
     */
    private val activity: FragmentActivity?
        get() = hostActivity
    private var isPermissionSubscribeActive = false
    var isSubscribeBackButton = false
    private var webSupportData = extras

    var requestPermissionLauncher: b<Intent>? = launcher

    private val disposable = ui.b()
    /**
     * Empty until subscribePermissionsAction runs; each call replaces the whole array.
     */
    private var subscribedPermission = arrayOf<String>()

    /**
     * Replaces whatever extras the handler was built with.
     */
    fun updateWebSupportData(webSupportData: WebSupportData) {
        this.webSupportData = webSupportData
    }

    /**
     * Handle the case where the Request is wrongly built or Response is unable to be parsed
     */
    override fun unableToParseAction() {
        // A request that cannot be built or parsed is reported to the page as closed.
        WebSupportCallback.callBackClosed(webView)
    }

    override fun startVkycAction(
        url: String,
        redirectionUrlDomain: String,
        permissions: JSONArray,
    ){
        super.startVkycAction(url, redirectionUrlDomain, permissions)
        if (FeatureFlags.isEnabled("is_vkyc_enabled")) {
            try {
                val permissionList = mutableListOf<String>()
                // getString throws JSONException for a missing or null entry, which the catch
                // below reports as a vkyc failure.
                for (i in 0 until permissions.length()) {
                    val permission = permissions.getString(i)
                    permissionList.add(permission)
                }
                val intent = Intent(activity, VkycWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("URL", url)
                bundle.putString("REDIRECT_URL_DOMAIN", redirectionUrlDomain)
                // Stored as a JSON string array, for example ["a","b"], rather than a Bundle list.
                bundle.putString("PERMISSIONS", DorvaVoApplication.getGson().toJson(permissionList, (object : TypeToken<MutableList<String?>?>() {}).type))
                intent.putExtras(bundle)
                // The result is delivered to the host activity's onActivityResult under request
                // code 260.
                activity?.startActivityForResult(intent, 260) ?: {
                    WebSupportCallback.callbackVkycFailed(webView, "Current Activity is null")
                }
            } catch (e: Exception) {
                logOnFirebase(e)
                WebSupportCallback.callbackVkycFailed(webView, e.message ?: e.javaClass.simpleName)
            }
        } else {
            // With the flag off, the page is told vkyc failed and no activity is started.
            WebSupportCallback.callbackVkycFailed(webView, "vkyc is disabled")
        }
    }

    override fun startIOSpeakerServiceAction(start: Boolean) {
        // Nothing happens without notification permission, and a false start is ignored, so this
        // path never stops the service.
        if (HomeActivity.checkNotificationPermissionStatus()) {
            if (start) {
                // The status is saved before the sync manager is told and before the service is
                // started.
                SharedPreferenceManager.save("notification_service_status", start)
                SyncManager.setNotificationServiceStatus(
                    DorvaVoApplication.getContext(), start
                )
                HomeActivity.startInterOperableService(true)
            }
        }
    }



    companion object

    override fun closeMiniAppAction() {
        // Posted to the WebView's queue because WebView methods must run on the UI thread.
        webView.post { WebSupportCallback.callBackClosed(webView) }

    }

    override fun simBindingChargeAndEarnAction() {
        val authOptionDataList: ArrayList<AuthOptionData> =
            SimCardUtils.getSimCardsForAuth(DorvaVoApplication.getContext())
        val initiateSimBindingBottomSheet = InitiateSimBindingBottomSheet(
            authOptionDataList, UserInfoManager.getUserInfoData()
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


    override fun upiWrapperAction(
        title: String?,
        message: String?,
        params: JSONObject?,
        extras: JSONObject?,
        buttonText: String?,
    ) {
        // The dialog is shown from the UI thread because bridge calls may arrive on another
        // thread.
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

    private fun onOtherAppShareFailed(message: String) {
        activity?.runOnUiThread { WebSupportCallback.callbackOtherAppShareFailure(webView, message) }
    }

    /**
     * The message may be null when the throwable has none.
     */
    private fun onOtherAppShareFailed(e: Throwable) {
        e.printStackTrace()
        val message = e.message
        activity?.runOnUiThread { WebSupportCallback.callbackOtherAppShareFailure(webView, message) }
    }

    override fun shareUrlOtherAppAction( url: String?, text: String?) {
        try {
            // A valid url wins over text; text alone is shared as plain text, and with neither the
            // page gets "Invalid url".
            if (isValidString(url)) {
                shareOnOtherApps(url!!, text ?: "")

            } else if (isValidString(text))  {
                activity?.runOnUiThread { shareViaOtherApp(text) }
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

    private fun onWhatsappShareFailed(msg: String?) {
        activity?.runOnUiThread { WebSupportCallback.callbackWhatsappShareFailure(webView, msg) }

    }

    override fun shareUrlWhatsAppAction(url: String?, text: String?) {
        try {
            if (isValidString(url)) {
                shareOnWhatsApp(url!!, text ?: "")
            } else if (isValidString(text))  {
                activity?.runOnUiThread {
                    shareOnWhatsApp(
                        text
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


    override fun shareOnOtherAppAction( bitmapImg: String?, url: String?, title: String?) {
        if (activity == null) return

        // Request code 1891 is reused by shareScreenshotAction.
        this.disposable.c(permissionsManager.requestPermission(writeImagePermission,
            1891, false).subscribe {
            // The first component is the grant result; on denial the page is told FAILURE.
            if (!it.component1()) {
                permissionGrantFailure()
                WebSupportCallback.callBackShare(webView, true, false, "FAILURE")
                return@subscribe
            }
            // startsWith("http") also accepts https; any other non-empty url falls through to the
            // base64 payload.
            if (!url.isNullOrEmpty() && url.startsWith("http")) {
                Glide.with(activity!!)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(yb.l_2.a)
                    .into(BitmapShareTarget(this, title))
            } else if (bitmapImg != null) {
                // Base64.DEFAULT expects standard base64, and decodeByteArray returns null when
                // the bytes are not an image.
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

    override fun shareScreenshotAction(message: String, screenName: String, shareOn: String) {
        try {
            this.disposable.c(permissionsManager.requestPermission(writeImagePermission,
                1891, false).subscribe {
                ScreenshotShareAction(shareOn, this, message, screenName).invoke(it)
            })
        } catch (e: java.lang.Exception) {
            WebSupportCallback.callBackShareScreenShot(webView, true, false, "")
        }
    }

    /**
     * Entries are copied until the first one getString rejects; on a JSONException the entries
     * read so far are kept and the rest are dropped.
     */
    override fun subscribePermissionsAction(permissionsArray: JSONArray) {
        val permissionList = ArrayList<String>()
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

        // Posted to the UI thread, so this task may run after the state below has been updated.
        activity?.runOnUiThread(
            SubscribePermissionsTask(
                this
            )
        )
        // An empty list still marks the subscription active and clears any earlier permissions,
        // but sends no callback to the page.
        if (permissionList.size <= 0) {
            isPermissionSubscribeActive = true
            subscribedPermission = arrayOf()
            return
        }
        isPermissionSubscribeActive = true
        subscribedPermission = permissionList.toTypedArray()
        // Checks run in order: missing permissions go to the mandatory checker first, then a
        // disabled location service is enabled, and only when both pass is the page told true.
        if (!permissionsManager.hasPermission(*subscribedPermission)) {
            mandatoryPermissionChecker()
        } else if (!LocationHandler.isLocationEnabled()) {
            activity?.runOnUiThread(
                CameraActionTask(
                    this
                )
            )
            LocationHandler.enable()

        } else {
            LocationHandler.requestLastLocation()
            WebSupportCallback.onSubscribePermissionCallback(webView, true)
        }
    }

    override fun subscribeHeaderAction(subscribe: Boolean, headerTitle: String?) {
        activity?.runOnUiThread(
            SubscribeHeader(
                this,
                subscribe,
                headerTitle
            )
        )
    }

    override fun subscribeBackButtonAction(subscribe: Boolean?) {
        // A null value counts as false, and the resulting state is echoed to the page.
        isSubscribeBackButton = subscribe ?: false
        WebSupportCallback.callbackOnSubscribeBackButton(webView, isSubscribeBackButton)
    }

    override fun showLoaderAction(loading: Boolean) {
        showLoader(loading)
    }

    fun showLoader(loading: Boolean) {
       // The loader is shown or hidden by whoever receives this event on the default EventBus.
       EventBus.getDefault().post(WebViewDialogShowEvent(dialog = loading))
    }

    override fun setQrAsDeviceWallpaperAction(url: String?, byteArray: String?, isWithBytes: Boolean) {
        activity?.let { activity ->
            try {
                val mDispatcherMain by lazy { Dispatchers.Main }
                // isWithBytes picks the source; the other argument is ignored.
                if (isWithBytes) {
                    if (byteArray.isNullOrEmpty()) {
                        WebSupportCallback.callbackSetQrWallpaperError(webView, "byteArray is Null/Empty.")
                    } else {
                        // The listener is registered before the coroutine is launched, so it is in
                        // place before the wallpaper changes.
                        registerWallpaperChangeListener(activity)
                        CoroutineScope(mDispatcherMain).launch(block = setQrWallpaperFromData(byteArray, activity, this@WebSupportHandler))
                    }
                } else {
                    if (url.isNullOrEmpty()) {
                        WebSupportCallback.callbackSetQrWallpaperError(webView, "Url is Null/Empty.")
                    } else {
                        registerWallpaperChangeListener(activity)
                        CoroutineScope(mDispatcherMain).launch(block = setQrWallpaperFromUrl(url, activity, this@WebSupportHandler))
                    }
                }
            } catch (e: Exception) {
                // Only exceptions thrown while setting up are caught here; the page gets the
                // message or the exception's class name.
                logOnFirebase(e)
                WebSupportCallback.callbackSetQrWallpaperError(webView, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    data class WebSupportData(
        val routingKey: String?, val wRoute: String?,
        val wId: String?,
    )
}
