/*
 * Hosts the eSign web flow inside the shared web view screen and connects the page to native
 * Android signing. onCreate registers JavaScript bridges in the web view model, whose listeners
 * call back into this fragment. Signing state lives in a view model owned by the parent fragment,
 * so it outlives this fragment. startNsdlEsign launches the NSDL activity with the event XML, and
 * result handlers receive the outcome. onResume polls for the Face RD app while an install is
 * pending, and close publishes the final outcome as the "torvenor_result" fragment result on the
 * activity's fragment manager.
 */
package `in`.torvenor.sdk.esign.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.nsdl.egov.esignaar.NsdlEsignActivity
import esign.handlers.SignResultHandler
import esign.handlers.UpiResultHandler
import esign.handlers.XmlResultHandler
import esign.handlers.showInstallProgressDialog
import esign.viewmodel.EsignViewModel
import `in`.torvenor.sdk.esign.R
import `in`.torvenor.sdk.esign.interfaces.AndroidListener
import `in`.torvenor.sdk.esign.interfaces.EsignListener
import `in`.torvenor.sdk.esign.interfaces.StateChangeListener
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.ui.view.AppInfo

class EsignFragment : WebviewFragment(), EsignListener.EsignEventListener, AndroidListener.AndroidEventListener {

    /**
     * Scoped to the activity, so config, serviceMode and identifier are the same values other
     * screens of that activity see.
     */
    val torvenorViewModel by activityViewModels<TorvenorViewModel>()
    var progressDialog: AlertDialog? = null
    var alertDialog: AlertDialog? = null

    /**
     * Owned by the parent fragment, so requireParentFragment throws if this fragment is not
     * nested, and faceRdPending and the event survive this fragment being recreated.
     */
    val esignStateViewModel: EsignViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { EsignViewModel.Factory }
    )

    /**
     * All three launchers are field initializers so they are registered before the fragment is
     * created, as the Activity Result API requires; each handler gets this fragment to call back
     * into.
     */
    val nsdlEsignLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SignResultHandler(this)
    )

    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        XmlResultHandler(this)
    )

    val thirdResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        UpiResultHandler(this)
    )

    /**
     * Uses the flags-object overload on Android 13 and later and the int overload before it, with
     * no flags in either case; returns null when the fragment is detached from a context.
     */
    fun queryActivities(intent: Intent): List<ResolveInfo>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context?.packageManager?.queryIntentActivities(
                intent, PackageManager.ResolveInfoFlags.of(0)
            )
        } else {
            return context?.packageManager?.queryIntentActivities(
                intent, 0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bridges are added after super.onCreate but before the page can use them; the esign
        // listener is exposed only for OTP, FP, IRIS and FACE modes, while the general and
        // state-change listeners are exposed in every mode.
        viewModel.cancelMessage = R.string.esign_cancel_message

        viewModel.jsInterfaces.add(JSInterface("androidListener", AndroidListener(this)))
        if (torvenorViewModel.config.serviceMode == TorvenorServiceMode.OTP
            || torvenorViewModel.config.serviceMode == TorvenorServiceMode.FP
            || torvenorViewModel.config.serviceMode == TorvenorServiceMode.IRIS
            || torvenorViewModel.config.serviceMode == TorvenorServiceMode.FACE
        ) {
            viewModel.jsInterfaces.add(
                JSInterface(
                    "androidEsignListener",
                    EsignListener(this)
                )
            )
        }
        viewModel.jsInterfaces.add(
            JSInterface(
                "androidStateChangeListener",
                StateChangeListener(esignStateViewModel)
            )
        )
    }

    /**
     * Builds a JSON of status, message and statusCode, for example (200, "ok", true) gives
     * {"status":true,"message":"ok","statusCode":200}, and posts delivery to the main looper so
     * callers on other threads can use it.
     */
    fun sendStatusToWeb(statusCode: Int, message: String, status: Boolean) {
        val callBackJson = JSONObject()
        callBackJson.put("status", status)
        callBackJson.put("message", message)
        callBackJson.put("statusCode", statusCode)
        Handler(Looper.getMainLooper()).post(
            StatusRunnable(
                statusCode,
                this,
                callBackJson,
                message
            )
        )
    }

    fun onEsignResponse(txnId: String?, data: String?, error: String?) {
        print("***************onEsignResponse********** data $data txnId $txnId")
        // The same value is used as both the response code and the error code: -1000 when an error
        // is given, otherwise 1001. A null data sends the error text, or an empty message, instead.
        val status = if (error != null) -1000 else 1001
        close(status, data ?: error ?: "", status, viewModel.getUrl(torvenorViewModel, requireContext()))
    }

    /**
     * Dialogs are dismissed before super.onDestroy so no dialog window outlives the fragment.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        alertDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        if (esignStateViewModel.faceRdPending) {
            // When progressDialog is null the comparison is false, so the install dialog is shown
            // again only if one was created earlier and is not currently visible.
            if (progressDialog?.isShowing == false) {
                progressDialog?.dismiss()
                CoroutineScope(Dispatchers.Main).launch { showInstallProgressDialog() }
            }
            // Package queries run on the IO dispatcher; the loop ends when lifecycleScope is
            // cancelled because delay is cancellable.
            lifecycleScope.launch(Dispatchers.IO) {
                // In other modes the coroutine exits without clearing faceRdPending, so the check
                // repeats on every resume.
                if (torvenorViewModel.config.serviceMode != TorvenorServiceMode.FACE) return@launch
                // Poll until the Face RD app has been installed
                while (true) {
                    if (isFaceRdInstalled())
                        break
                    delay(3000)
                }
                esignStateViewModel.faceRdPending = false
                withContext(Dispatchers.Main) {
                    // Signing starts only if the install dialog is still visible, meaning it was
                    // not dismissed while the app was being installed.
                    if (progressDialog?.isShowing == true) startNsdlEsign()
                    progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * For a "seed" event the sdi becomes documentId with seeding true; otherwise docId is used
     * with seeding false, and method is always "FP". Any exception is swallowed, so nothing is
     * posted to the page.
     */
    fun postEventToWeb(msg: String?) {
        val callBackJson = JSONObject()
        try {
            if (esignStateViewModel.event?.type == "seed") {
                callBackJson.put("documentId", esignStateViewModel.event?.sdi)
                callBackJson.put("seeding", true)
            } else {
                callBackJson.put("documentId", esignStateViewModel.event?.docId)
                callBackJson.put("seeding", false)
            }
            callBackJson.put("msg", msg)
            callBackJson.put("identifier", torvenorViewModel.identifier)
            callBackJson.put("obj", esignStateViewModel.event?.aadhaarId)
            callBackJson.put("txnId", esignStateViewModel.event?.txnId)
            callBackJson.put("method", "FP")
            callBackJson.put("provider", esignStateViewModel.event?.provider)
            Handler(Looper.getMainLooper()).post(
                PostEventRunnable(
                    this,
                    callBackJson.toString()
                )
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Publishes a bundle after the base close; when message is not JSON (an empty message
     * included) it is kept as is. When it is JSON, for example {"npci_txn_id":"X1"}, npci_txn_id
     * is copied and message becomes "Authentication Success".
     */
    override fun close(responseCode: Int, message: String, errorCode: Int, failingUrl: String?) {
        super.close(responseCode, message, errorCode, failingUrl)
        val data = bundleOf(
            "message" to message,
            "response_code" to responseCode,
            "screen_name" to esignStateViewModel.esignState?.lastState?.screen,
            "esign_state" to esignStateViewModel.esignState,
            "error_code" to errorCode,
            "failing_url" to failingUrl
        )
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(message)
        } catch (e: JSONException) {
            data.putString("message", message)
            requireActivity().supportFragmentManager
                .setFragmentResult("torvenor_result", data)
            return
        }

        try {
            if (jsonObject.has("npci_txn_id"))
                data.putString("npci_txn_id", jsonObject.getString("npci_txn_id"))
            data.putString("message", "Authentication Success")
        } catch (_: JSONException) {
        }
        requireActivity().supportFragmentManager
            .setFragmentResult("torvenor_result", data)
    }

    fun startNsdlEsign() {
        try {
            // Every environment other than PRODUCTION maps to "PREPROD".
            val env = if (torvenorViewModel.config.environment == TorvenorEnvironment.PRODUCTION) {
                "PROD"
            } else {
                "PREPROD"
            }
            val intent = Intent(requireContext(), NsdlEsignActivity::class.java)
            intent.action = "com.nsdl.egov.esign.rdservice.fp.CAPTURE"
            intent.putExtra("msg", esignStateViewModel.event?.xml)
            intent.putExtra("env", env)
            intent.putExtra("returnUrl", "com.torvenor.in.esign2sdk")
            nsdlEsignLauncher.launch(intent)
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                requireContext(),
                TorvenorErrorCode.ESP_APP_NOT_INSTALLED.message,
                Toast.LENGTH_SHORT
            ).show()
            close(
                1002,
                TorvenorErrorCode.ESP_APP_NOT_INSTALLED.message,
                TorvenorErrorCode.ESP_APP_NOT_INSTALLED.errorCode,
                viewModel.getUrl(torvenorViewModel, requireContext())
            )
        }
    }

    /**
     * An unknown package makes getApplicationInfo or getPackageInfo throw NameNotFoundException to
     * the caller. When the fragment has no context, appName and versionName become the text "null"
     * through toString on a null value.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(packageName: String): AppInfo {
        val myPersonObject = AppInfo()
        myPersonObject.packageName = packageName
        myPersonObject.appName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager
                    ?.getApplicationInfo(
                        packageName,
                        PackageManager.ApplicationInfoFlags.of(0)
                    )
                    ?.let { context?.packageManager?.getApplicationLabel(it) }
            } else {
                context?.packageManager
                    ?.getApplicationInfo(packageName, 0)
                    ?.let { context?.packageManager?.getApplicationLabel(it) }
            }.toString()

        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context?.packageManager?.getPackageInfo(packageName, 0)
            }
        myPersonObject.versionName = packageInfo?.versionName.toString()
        // longVersionCode exists from Android 9; earlier versions widen the int versionCode to
        // Long.
        myPersonObject.versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                packageInfo?.longVersionCode
            else
                packageInfo?.versionCode?.toLong()
        return myPersonObject
    }

    /**
     * Picks the production or non-production Face RD package by environment; true only when at
     * least one activity in that package resolves, and a detached fragment gives false.
     */
    fun isFaceRdInstalled(): Boolean {
        val packageName =
            if (torvenorViewModel.config.environment == TorvenorEnvironment.PRODUCTION) "in.gov.uidai.facerd" else "in.gov.uidai.facerd.nonprod"
        return queryActivities(
            Intent().apply {
                setPackage(packageName)
            }
        )?.any() == true
    }
}
