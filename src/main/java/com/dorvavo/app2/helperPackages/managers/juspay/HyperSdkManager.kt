/*
 * Wraps one process-wide HyperServices instance for payments. initHyperSdk creates it, initiateSdk
 * starts SDK initialisation, and process sends paymentPage or updateOrder requests, each storing
 * its JuspayBaseCallback in mCallbackMap under its action key. Results arrive asynchronously
 * through callbackAdapter.onEvent, which toggles the current activity's loader and passes initiate
 * and process results to parseInitResponse and parsePaymentResponse, where the stored callback is
 * looked up again. initHyperSdk must run before any other method that reads the lateinit
 * hyperService, otherwise reading it throws. A micro-view deeplink passed to process is kept until
 * a header view consumes it or a process result clears it, and hide_loader is ignored while it is
 * pending.
 */
package com.dorvavo.app2.helperPackages.managers.juspay

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.customviews.EmbeddedWebView
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import `in`.juspay.hypersdk.core.MerchantViewType
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.juspay.services.HyperServices
import org.json.JSONObject

object HyperSdkManager {

    private const val Tag = "HyperSdkManager"
    private const val ServiceName = "in.juspay.hyperpay"
    /**
     * Set by registerEmbeddedViewProvider and called by getMerchantView for header views; it must
     * be registered before a process call carries a deeplink, or reading it throws.
     */
    private lateinit var getEmbeddedWebView: (String) -> EmbeddedWebView
    private var mMicroViewDeeplink: String? = null

    @SuppressLint("StaticFieldLeak")
    lateinit var hyperService: HyperServices
    /**
     * Holds one callback per action key (initiate, paymentPage, updateOrder); a later call with
     * the same action replaces the earlier callback, and no entry is ever removed.
     */
    private val mCallbackMap = mutableMapOf<String, JuspayBaseCallback>()
    /**
     * True from the moment initiateSdk calls initiate until parseInitResponse runs or initiate
     * throws; while it is true, repeated initiateSdk calls report StatusProgress instead of
     * initiating again.
     */
    private var isInitInProgress = false

    /**
     * The in-progress flag is checked before the SDK's own flag, so during initialisation this
     * returns StatusProgress (1) even if isInitialised already reads true.
     */
    fun getInitStatus(): Int {
        val status = when {
            isInitInProgress -> StatusProgress
            hyperService.isInitialised -> StatusInitialized
            else -> StatusUninitialized
        }
        AnalyticsManager.recordDeveloperEvents("juspay|checkinit|$status")
        return status
    }

    /**
     * Builds a request of the form {"service": ServiceName, "payload": {"clientId": ...}} with a
     * fixed client id.
     */
    fun getPrefetchRequest(): JSONObject {
        return JSONObject().apply {
            put("service", ServiceName)
            put("payload", JSONObject().apply {
                put("clientId", "dorvavo")
            })
        }
    }

    /**
     * The instance is created only on the first call, so it is built with the first activity
     * passed; resetActivity switches to another activity later.
     */
    fun initHyperSdk(activity: FragmentActivity) {
        if (!::hyperService.isInitialized) {
            hyperService = HyperServices(activity)
        }
    }

    /**
     * Every early branch reports through onInitSuccess, and the status says whether initialisation
     * has finished (2) or is still running (1). In the running case this callback is not stored,
     * so only the first caller's callback receives the result.
     */
    fun initiateSdk(activity: FragmentActivity, payload: JSONObject, callback: JuspayBaseCallback) {
        AnalyticsManager.recordDeveloperEvents("juspay|init")
        when {
            hyperService.isInitialised -> {
                AnalyticsManager.recordDeveloperEvents("juspay|init|callback|success")
                callback.onInitSuccess(StatusInitialized)
                return
            }

            isInitInProgress -> {
                AnalyticsManager.recordDeveloperEvents("juspay|init|callback|success")
                callback.onInitSuccess(StatusProgress)
                return
            }

            else -> {
                // The callback is stored before initiate runs so that parseInitResponse can find
                // it when the initiate_result event arrives.
                mCallbackMap[Keys.ActionInitiate] = callback
                isInitInProgress = true
            }
        }
        payload.toString()
        try {
            hyperService.initiate(activity, payload, callbackAdapter)
        } catch (e: Exception) {
            logOnFirebase(e)
            // When initiate throws, the flag is cleared so that a later call can try again.
            isInitInProgress = false
            callback.onJuspayError(HyperSdkError.SdkNotInitialised.getError())
        }
    }

    /**
     * Fails at once with SdkNotInitialised unless the SDK reports that it is initialised; an
     * initialisation that is still running is not waited for.
     */
    fun process(
        activity: FragmentActivity,
        payload: JSONObject,
        viewGroup: ViewGroup,
        callback: JuspayBaseCallback,
        mMicroViewDeeplink: String? = null
    ) {
        if (!hyperService.isInitialised) {
            AnalyticsManager.recordDeveloperEvents("juspay|process|notinitialised")
            callback.onJuspayError(HyperSdkError.SdkNotInitialised.getError())
            return
        }
        // Only an argument that passes isValidString replaces the stored deeplink; otherwise any
        // earlier pending deeplink stays in place.
        if (mMicroViewDeeplink.isValidString()) {
            this.mMicroViewDeeplink = mMicroViewDeeplink
        }
        payload.toString()
        val innerPayload = payload.optJSONObject("payload")
        // Only paymentPage and updateOrder register this callback. With any other action, or with
        // no inner payload, the request is still sent, and its result goes to the callback stored
        // for that action, else to the last paymentPage callback.
        innerPayload?.optString("action")?.let {
            if (it in listOf(Keys.ActionPaymentPage, Keys.ActionUpdate)) {
                mCallbackMap[it] = callback
                if (it == Keys.ActionPaymentPage) {
                    AnalyticsManager.recordDeveloperEvents("juspay|process")
                } else {
                    AnalyticsManager.recordDeveloperEvents("juspay|update")
                }
            }
        }
        hyperService.process(activity, viewGroup, payload)
    }

    fun terminateHyperSdk() {
        AnalyticsManager.recordDeveloperEvents("juspay|terminate")
        hyperService.terminate()
    }

    private val callbackAdapter = object : HyperPaymentsCallbackAdapter() {

        // Any exception raised while handling an event is logged and not rethrown.
        override fun onEvent(jsonObject: JSONObject, handler: JuspayResponseHandler?) {
            jsonObject.toString()
            try {
                // A missing event key makes get throw, and the catch logs it.
                val event = jsonObject.get(Keys.Event)
                when (event) {
                    Keys.ShowLoader -> {
                        // The loader is driven only if the current activity implements
                        // LoaderViewContract; runOnUiThread moves the view change onto the main
                        // thread.
                        val activity = DorvaVoApplication.getCurrentActivity()
                        if (activity is LoaderViewContract) {
                            activity.runOnUiThread {
                                activity.showLoading()
                            }
                        }
                    }

                    Keys.HideLoader -> {
                        // The embedded micro view keeps the loader until it is consumed
                        if (mMicroViewDeeplink != null) return
                        val activity = DorvaVoApplication.getCurrentActivity()
                        if (activity is LoaderViewContract) {
                            activity.runOnUiThread {
                                activity.hideLoading()
                            }
                        }
                    }

                    Keys.InitiateResult -> {
                        val res = jsonObject.optJSONObject("payload")
                        // A missing payload makes res!! throw, and the catch logs it; in that case
                        // parseInitResponse does not run and the init callback is not called.
                        parseInitResponse(res!!)
                    }

                    Keys.ProcessResult -> {
                        parsePaymentResponse(jsonObject)
                    }

                    else -> {
                        // Events other than the handled ones are logged as a Throwable carrying
                        // their full JSON.
                        val err = Throwable("juspay: $jsonObject")
                        logOnFirebase(err)
                    }
                }
            } catch (e: Exception) {
                logOnFirebase(e)
            }
        }

        // Header views get the embedded web view for the pending deeplink, footer views get the
        // app's footer layout, and every other view type gets null.
        override fun getMerchantView(viewGroup: ViewGroup, viewType: MerchantViewType): View? {
            viewType.name
            return when (viewType) {
                MerchantViewType.HEADER_ATTACHED -> {
                    // The pending deeplink is used for a single header view only
                    mMicroViewDeeplink?.let {
                        mMicroViewDeeplink = null
                        val webView = getEmbeddedWebView(it)
                        return webView
                    }
                    return null
                }

                MerchantViewType.FOOTER, MerchantViewType.FOOTER_ATTACHED -> {
                    // attachToRoot is false, so the inflated view is returned unattached and the
                    // caller places it.
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.hypersdk_footer_view, viewGroup, false)
                }

                else -> {
                    null
                }
            }
        }
    }

    fun registerEmbeddedViewProvider(provider: (String) -> EmbeddedWebView) {
        getEmbeddedWebView = provider
    }

    /**
     * Rebinds the existing instance to another activity; initHyperSdk must have run first.
     */
    fun resetActivity(activity: FragmentActivity) {
        hyperService.resetActivity(activity)
    }

    /**
     * The in-progress flag is cleared first, so the status comes from the SDK itself. A result
     * without an error and an initialised SDK gives StatusInitialized (2); otherwise the status is
     * StatusUninitialized (0). A missing error key counts as success because optBoolean defaults
     * to false.
     */
    internal fun parseInitResponse(response: JSONObject) {
        isInitInProgress = false
        val error = response.optBoolean(Keys.Error)
        val callback = mCallbackMap[Keys.ActionInitiate]
        if (error) {
            AnalyticsManager.recordDeveloperEvents("juspay|init|callback|error")
            callback?.onJuspayError(response)
        } else {
            AnalyticsManager.recordDeveloperEvents("juspay|init|callback|success")
            val status = if (hyperService.isInitialised) StatusInitialized else StatusUninitialized
            callback?.onInitSuccess(status)
        }
    }

    internal fun parsePaymentResponse(jsonObject: JSONObject) {
        val error = jsonObject.optBoolean(Keys.Error)
        // The callback of the action named in the result is read, falling back to paymentPage.
        val action = jsonObject.optJSONObject("payload")?.optString("action")
        val callback = mCallbackMap[action] ?: mCallbackMap[Keys.ActionPaymentPage]
        // A result counts as success only when error is false or absent and a payload object is
        // present; for example, {"error":false} with no payload goes to onJuspayError.
        if (error) {
            AnalyticsManager.recordDeveloperEvents("juspay|process|callback|error")
            callback?.onJuspayError(jsonObject)
        } else {
            val payload = jsonObject.optJSONObject("payload")
            if (payload != null) {
                AnalyticsManager.recordDeveloperEvents("juspay|process|callback|success")
                callback?.onJuspayProcessSuccess(payload)
            } else {
                AnalyticsManager.recordDeveloperEvents("juspay|process|callback|error")
                callback?.onJuspayError(jsonObject)
            }
        }
        // The pending micro-view deeplink is cleared after every process result, so the next
        // hide_loader hides the loader again.
        mMicroViewDeeplink = null
    }

    /**
     * String constants matched against SDK event JSON and used as the keys of mCallbackMap.
     */
    object Keys {
        const val Error = "error"
        const val Event = "event"
        const val ShowLoader = "show_loader"
        const val HideLoader = "hide_loader"
        const val InitiateResult = "initiate_result"
        const val ProcessResult = "process_result"
        const val ActionInitiate = "initiate"
        const val ActionPaymentPage = "paymentPage"
        const val ActionUpdate = "updateOrder"
    }

}
