package com.dorvavo.app2.websupport

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.webkit.WebView
import android.widget.Toast
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.contact.ContactInfo
import com.dorvavo.app2.helperPackages.extensions.asStringList
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperChangeReceiver
import com.dorvavo.app2.helperPackages.scanner.BpScannerActivity
import com.dorvavo.app2.helperPackages.scanner.EScanType
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.helperPackages.utils.ImageProcessingUtils
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.google.gson.Gson
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import si.p_2

class WebSupportHandler : WebSupportListener, androidx.lifecycle.s_2 {

    private val disposable = ui.b()
    private var photoPath: String? = null
    private var bpWallpaperChangeReceiver: BpWallpaperChangeReceiver? = null

    lateinit var bpWallpaperSetCallback: BpWallpaperSetCallback

    companion object

    private fun raiseComplaintAction(
        errorType: String?,
        description: String?,
        orderId: String?,
        handler: WebSupportHandler
    ) {
        // All three fields are required. If any is null, failure code "1010" goes to the web view.
        if (errorType != null && description != null && orderId != null) {
            (
                    UpiPluginDataManager.raiseComplaint(
                        orderId,
                        description,
                        errorType,
                        WebSupportHandlerRaiseComplaintCallback(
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

    private fun removeBankAccountAction(obj: JSONObject?, handler: WebSupportHandler) {
        // A null object is reported with the same "1010" code as the other missing-parameter
        // errors.
        if (obj == null) {
            WebSupportCallback.callbackRemoveAccountFailed(
                handler.webView,
                "Parameter missing", "1010"
            )
        } else {
            UpiPluginDataManager.delinkAccount(
                obj,
                WebSupportHandlerRemoveBankAccountCallback(
                    handler
                )
            )
        }
    }

    private fun searchTransactionsAction(searchByKeyword: String, handler: WebSupportHandler) {
        UpiPluginDataManager.searchTransaction(
            searchByKeyword,
            WebSupportHandlerSearchTransactionsCallback(handler)
        )
    }

    private fun reclaimFlowAction(obj: JSONObject?, handler: WebSupportHandler) {
        UpiPluginDataManager.reclaimFlow(
            obj,
            WebSupportHandlerReclaimFlowCallback(
                handler
            )
        )
    }

    private fun onInvalidPspIntent(handler: WebSupportHandler) {
        Toast.makeText(DorvaVoApplication.context, "INVALID UPI INTENT", Toast.LENGTH_LONG).show()
        WebSupportCallback.callBackPSPDialogInfo(handler.webView, false, "INVALID_PARAMS")
    }

    private fun openPosScanner(type: EScanType) {
        // Without an activity the scanner is skipped silently, and the web view gets no error.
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
        }, yi.a_2.e)
        permissionRequest.a(observer)
        // The observer is kept in the composite so that clearing it also drops a pending
        // permission result.
        disposable.c(observer)
    }

    private fun openSystemNotificationSettings() {
        val intent = Intent("android.settings.ALL_APPS_NOTIFICATION_SETTINGS")
        activity?.let {
            // This check stops the launch on devices that have no screen for this settings action.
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
     * Each getString throws if its key is absent, and the catch logs it. A missing "upi" yields an
     * empty array, and a missing "package" leaves only key 0. Key 0 holds the UPI string and key 1
     * the package.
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

    private fun passContactDataToJs(list: List<ContactInfo>) {
        disposable.c(p_2.just(list).map {
            Gson().toJson(it)
        }.
        observeOn(
                ti.a_2.b()
        ).subscribeOn(dj.a_2.c).subscribe({ x ->
                WebSupportCallback.callBackContactInfo(webView, true, false, x)
        },
                        PassContactDataToJsError))
    }


    private fun permissionGrantFailure() {
        // The web view callback takes priority, and the snackbar is shown only when no web view is
        // attached.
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
     * Each name gets the platform prefix, so "CAMERA" is checked as "android.permission.CAMERA".
     * Names not among the app's valid permissions are skipped. A null array reports NOT_AVAILABLE
     * and returns false. An empty or fully granted array reports an empty status and returns true.
     */
    private fun permissionlogic(permission: JSONArray?): Boolean {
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
                    // The status is PERMANENTLY_DENIED when s1.b.f returns false and DENIED
                    // otherwise. Checking stops at the first missing permission.
                    if (!s1.b.f(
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
            // This is reached only when the array was non-null and no declared permission was
            // missing.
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

    private fun prepareUpiIntent(array: SparseArray<String>?) {
        // Only keys 0 and 1 are ever appended, so a size of 2 means both are present. A partial
        // result from parseUpiIntent is dropped with no callback to the web view.
        if (array != null && array.size() >= 2) {
            val upi = array.get(0)
            val pkg = array.get(1)
            startPayment(upi!!, pkg!!)
        }
    }

    private fun proceedWithAvailablePsps(upi: String) {
        // An invalid UPI string is rejected before the app configuration is fetched.
        if (CommonUtils.isValidUpiIntent(upi))
            AppConfigurationManager.getAppConfiguration(
                WebSupportHandlerProceedWithAvailablePsps(
                    upi, this
                ), null
            )
        else {
            WebSupportCallback.callBackPSPDialogInfo(this.webView, false, "INVALID_PARAMS")
        }
    }

    private fun processFilesAsBase64(activity: Activity, list: List<Uri>, view: WebView) {
        // toList emits once after every Uri is mapped in order. A single failing file sends the
        // whole batch to the error consumer.
        val filesSingle = p_2.fromIterable(list).map(ProcessFilesAsBase64Mapper(activity)).toList()
            .d(
                ti.a_2.b()
            ).f(dj.a_2.b)
        val observer = ConsumerSingleObserver(
            ProcessFilesAsBase64Success(view),
            ProcessFilesAsBase64Error(view)
        )
        filesSingle.a(observer)
        disposable.c(observer)
    }

    private fun registerWallpaperChangeListener(activity: Activity) {
        // One receiver instance is reused across registrations and is built with the callback
        // current at first use.
        if (bpWallpaperChangeReceiver == null) {
            bpWallpaperChangeReceiver = BpWallpaperChangeReceiver(bpWallpaperSetCallback)
        }
        var filter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
        // The RECEIVER_NOT_EXPORTED flag exists only from TIRAMISU onward. System broadcasts such
        // as the wallpaper change are still delivered with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                bpWallpaperChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED
            )
        } else
            activity.registerReceiver(bpWallpaperChangeReceiver, filter)
    }


    private fun runInRx(run: Runnable) {
        val p = p_2.create<Any?> { run.run() }.subscribeOn(dj.a_2.b)
        disposable.c(p.subscribe())
    }


    /**
     * Only a String payload reaches the web view, and any other type is dropped.
     */
    private fun sdkIntialisedCallback(o: Any?) {
        Gson().toJson(o)
        if (o is String) {
            WebSupportCallback.onSDKInitialised(webView, true, o)
        }
    }

    /**
     * photoPath must already be set, because the !! inside map fails the stream into
     * SendBitmapToJsError. With a positive maxImageSize the file is compressed to that limit. With
     * zero or a negative value the full bitmap is sent after its orientation is corrected.
     */
    private fun sendBitmapToJs(maxImageSize: Long, toOriginal: Boolean) {
        disposable.c(p_2.just("SEND_TO_JS").map {
            val imgPath = File(photoPath!!)
            if (maxImageSize > 0) {
                FileUtils.byteArrayToBase64(FileUtils.compressFileToByteArray(activity!!, imgPath, maxImageSize))
            } else {
                val bitmap = CommonUtils.convertFileIntoBitmap(activity!!, imgPath)
                ImageProcessingUtils.getEncoded64ImageStringFromBitmap(FileUtils.changeBitmapOrientation(photoPath!!, bitmap!!))
            }
        }.subscribe(SendBitmapToJsSuccess(toOriginal, this@WebSupportHandler), SendBitmapToJsError))
    }
}
