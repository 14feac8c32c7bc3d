package com.dorvavo.app2.websupport

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.s_2
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperChangeReceiver
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import com.dorvavo.app2.helperPackages.share.models.BpShareData
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.AppWidgetHomeScreen
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.dorvavo.qrcodewidget.presentation.QrCodeWidgetProvider
import com.dorvavo.qrcodewidget.qrcodeUtils.QrCodeWidgetBroadcastReceiver
import com.dorvavo.transactionwidget.transactionWidgetManager.TransactionWidgetManager
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import java.util.HashMap
import org.json.JSONObject
import si.p_2
import dateformat.WidgetAction
import app.pin.PinListener
import app.provider.ComponentProvider
import qrcodepin.PinSuccessListener

/**
 * Handles requests coming from the web page and answers them through WebSupportCallback on the
 * current WebView.
 */
class WebSupportHandler : WebSupportListener, s_2 {

    companion object {
        /**
         * Request codes must differ from other codes used in the same activity, because results
         * are dispatched by code.
         */
        private const val START_APP_INSTALL = 1999
        private const val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 6135
    }

    // non static
    private var bpWallpaperChangeReceiver: BpWallpaperChangeReceiver? = null
    private var webSupportEventListener : WebSupportEventListener? = null
    private var webSupportData: WebSupportData? = null
    private val disposable = ui.b()
    private var iLoader: LoaderViewContract? = null


    private fun sendLocationAckToJs() {
        if (webSupportData == null) return
        // The emitted value is discarded by map. The pipeline only builds the JSON payload and
        // delivers it in subscribe.
        disposable.c(
            p_2.just(12).map {
                val initialData = CommonUtils.getInitialDataHashMapDynamicHtml()
                // Each key is added only when its value passes isValidString, so missing ids are
                // left out of the JSON.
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
                WebSupportCallback.callBackLocationAccess(getWebView(), true, false, it)
            }
        )
    }

    private fun sendOpenDialerError(msg: String?) {
        // A null message is sent as an empty string, so the page always receives a string.
        WebSupportCallback.onOpenDialerError(getWebView(), msg ?: "")
    }

    private fun sendPermissionStatus(permissions: HashMap<String, Boolean>) {
        // Serialises to a flat JSON object, e.g. {"android.permission.CAMERA":true}.
        val json = Gson().toJson(permissions)
        WebSupportCallback.onCheckPermissionsStatus(getWebView(), json)
    }

    private fun sendPosScannerError(msg: String) {
        WebSupportCallback.onPosScannerError(getWebView(), msg)
    }

    private fun sendPosScannerSuccess(qrStr: String) {
        WebSupportCallback.onPosScannerSuccess(getWebView(), qrStr)
    }

    private fun sendQRStringToJs(requestCode: Int, resultCode: Int, data: Intent?) {
        // This is null when requestCode is not the scanner's, so unrelated results are ignored.
        // Contents are null when the scan was cancelled, and then nothing is sent.
        val scanResult: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        scanResult?.contents?.let { qrStr ->
            try {
                WebSupportCallback.callBackScanner(getWebView(), true, false, qrStr)
            } catch (e: Exception) {
                e.logOnFirebase()
            }
        }
    }

    private fun sendSms(mobile: String, body: String) {
        getActivity()?.let {
            val smsIntent = Intent(Intent.ACTION_SENDTO)
            smsIntent.data = Uri.parse("smsto:$mobile")
            smsIntent.putExtra("sms_body", body)
            // When no app handles smsto:, nothing is started and no callback is sent.
            if (smsIntent.resolveActivity(it.packageManager) != null) {
                try {
                    it.startActivity(smsIntent)
                    // This reports that the SMS app was opened, not that the user sent the
                    // message.
                    WebSupportCallback.callbackMessageSent(getWebView())
                } catch (e: Exception) {
                    sendSmsFailed(e)
                }
            }
        }
    }

    private fun sendSmsFailed(t: Throwable) {
        getActivity()?.let {
            WebSupportCallback.callbackMessageFailed(
                getWebView(),
                it.getString(R.string.something_went_wrong)
            )
        }
    }

    private fun shareOnOtherApps(imagePath: String, fileName: String) {
        startDownload(imagePath, fileName, false)
    }

    private fun shareOnWhatsApp(uri: Uri?, title: String) {
        if (uri == null) {
            Toast.makeText(DorvaVoApplication.INSTANCE.context, "Uri getting null", Toast.LENGTH_SHORT).show()
        }
        // A false result from share shows the generic error toast.
        if (!getShareUtils().share(
                BpShareData()
                    .setShareType(EShareType.Image)
                    .setAppType(EShareAppType.WhatsApp)
                    .setMessage(title)
                    .setTitle(title)
                    .setUri(uri)
            )
        ) {
            Toast.makeText(
                DorvaVoApplication.INSTANCE.context,
                getActivity()!!.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun shareViaOtherApp(uri: Uri?, title: String) {
        if (getShareUtils().share(
                BpShareData()
                    .setUri(uri)
                    .setTitle(title)
                    .setMessage(title)
                    .setAppType(EShareAppType.Other)
                    .setShareType(EShareType.Image)
            )
        ) {
            // Only a successful share is reported to the page.
            WebSupportCallback.callBackShare(getWebView(), true, false, "Success")
        }
    }

    fun showLoader(isFullScreen : Boolean = false) {
        // The loader touches views, so it is shown on the UI thread. Nothing happens when no
        // activity is attached.
        getActivity()?.runOnUiThread{
            iLoader?.showLoading()
        }
    }

    private fun startDownload(
        imageUrl: String,
        fileName: String,
        openShare: Boolean
    ) {
        getActivity()?.apply {
            disposable.c(
                getPermissionsManager()
                    .requestPermission(
                        getWriteImagePermission(),
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                        false
                    )
                    .subscribe {
                    }
            )
        }
    }

    private fun startPayment(uri: String, packageName: String) {
        try {
            val emiIntent = Intent()
            emiIntent.setPackage(packageName)
            emiIntent.data = Uri.parse(uri)
            // Only this package gets ACTION_VIEW. For every other package the intent has no action
            // and is resolved by package and data alone.
            if (packageName == "com.google.android.apps.nbu.paisa.user") {
                emiIntent.action = Intent.ACTION_VIEW
            }
            // The outcome comes back through onActivityResult under START_APP_INSTALL. Nothing is
            // started when no activity is attached.
            getActivity()?.startActivityForResult(emiIntent, START_APP_INSTALL)
        } catch (e: Exception) {
            // Any exception while building or starting the intent is reported to the page as a
            // failed PAYMENT_COMPLETED.
            WebSupportCallback.callBackPSPDialogInfo(
                getWebView(),
                false,
                "PAYMENT_COMPLETED"
            )
        }
    }

    private fun startSyncingSms(appConfig: AppConfiguration) {
        if (appConfig.sdkSwitchConfig != null) {
            // SMS sync starts only when the switch config exists and bpSmsSync is set. It is
            // skipped while mApp2Utility is null.
            if (appConfig.sdkSwitchConfig!!.bpSmsSync) {
                AppConfigurationManager.mApp2Utility?.startSmsSync()
            }
        }
    }

    private fun unRegisterWallpaperChangeListener(activity: Activity) {
        // No-op when no receiver has been created.
        bpWallpaperChangeReceiver?.run {
            activity.unregisterReceiver(this)
        }
    }

    override fun accessAppLockAction(status: Boolean) {
        // true only shows the loader. false stores the lock as off and tells the page.
        if (status) {
            getActivity()?.runOnUiThread {
                showLoader()
            }
        } else {
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", false)
            WebSupportCallback.callbackSetAppLock(getWebView(), false)
        }
    }

    override fun accessFullScreenNotificationPermissionAction() {
        FullScreenPermissionHelper.openFullScreenPermissionPage(DorvaVoApplication.INSTANCE.context)
    }

    override fun addAppWidgetToHomeAction(appWidgetKey: String) {
        // When no widget type matches the key, nothing is requested and no callback is sent.
        getWidgetTypeFromKey(appWidgetKey)?.let { appWidgetType ->
            when (appWidgetType) {
                AppWidgetHomeScreen.QR_CODE -> {
                    val context = DorvaVoApplication.INSTANCE.context
                    val pinListener = object : PinSuccessListener {
                        override fun onPinSuccess() {
                            WebSupportCallback.appWidgetPinned(
                                getWebView(), true
                            )
                        }

                        override fun onPinFailed() {
                            WebSupportCallback.appWidgetPinned(
                                getWebView(), false
                            )
                        }
                    }
                    uh.b.a(context, ComponentProvider::class.java).qrCodeWidgetManager()
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val widgetProvider = ComponentName(context, QrCodeWidgetProvider::class.java)
                    // This is false below API 26 or when the launcher cannot pin widgets. The else
                    // branch still answers the page, so it always gets a result.
                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                        // The receiver is notified once the launcher has pinned the widget
                        val pinnedIntent = Intent(context, QrCodeWidgetBroadcastReceiver::class.java)
                        pinnedIntent.action = WidgetAction.PINNED.action
                        // FLAG_IMMUTABLE is required for PendingIntents on Android 12+. With
                        // request code 0 and FLAG_UPDATE_CURRENT, repeated requests reuse one
                        // PendingIntent and refresh its intent.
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
                        // The listener is handed over only after a pin request has actually been
                        // made. When pinning is unsupported, the failure is reported straight away
                        // below instead.
                        androidx.compose.animation.core.j_2.a = pinListener
                    } else {
                        pinListener.onPinFailed()
                    }
                }
                AppWidgetHomeScreen.TRANSACTIONS -> {
                    // The widget manager reports the pin result through this listener, and it is
                    // forwarded to the page.
                    TransactionWidgetManager.requestPinWidget(DorvaVoApplication.INSTANCE.context, object : PinListener {
                        override fun onPinSuccess() {
                            WebSupportCallback.appWidgetPinned(getWebView(), true)
                        }

                        override fun onPinFailed() {
                            WebSupportCallback.appWidgetPinned(getWebView(), false)
                        }
                    })
                }
            }
        }
    }
}
