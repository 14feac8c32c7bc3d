package `in`.torvenor.sdk.esign

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.payment.response.IntentExtras
import app.payment.response.ResponseUtils
import `in`.torvenor.sdk.esign.model.TorvenorEsignStateObject
import `in`.torvenor.sdk.esign.model.EsignState
import `in`.torvenor.sdk.gateway.TorvenorActivity
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.model.AdditionalFunctionalInterfaces
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.model.TorvenorException
import java.lang.ref.WeakReference
import java.util.HashMap
import org.json.JSONObject

@Keep
class Torvenor : ActivityResultCallback<ActivityResult> {
    private var additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject> ?= null
    internal var activityResponseListener: WeakReference<TorvenorResponseListener>? = null
    internal var activityLauncher: ActivityResultLauncher<Intent>? = null
    internal lateinit var documentId: String
    internal var intent: Intent? = null
    var responseListener: TorvenorResponseListener? = null

    private fun createIntent(
        context: Context,
        torvenorConfig: TorvenorConfig,
    ) {

        intent = Intent(context, TorvenorActivity::class.java)
        intent?.putExtra("config", torvenorConfig)
        intent?.putExtra("aar_version", "4.0.9")
        intent?.putExtra("navigation_graph", R.navigation.esign)

        ContextCompat.registerReceiver(
            context,
            eventBroadcastReceiver,
            IntentFilter("in.torvenor.sdk.gateway.event"),4,
        )

        if (additionalFunctionalInterfaces != null)
            ContextCompat.registerReceiver(
                context,eventBroadcastReceiver,IntentFilter("toolbar_item_click"),
                4,
            )
    }

    private val eventBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val data = intent?.getStringExtra("data")

                if (data != null) {
                    // Gateway Event
                    (activityResponseListener?.get() ?: responseListener)?.onGatewayEvent(GatewayEvent(
                        JSONObject(data)))
                } else {
                    // Handle Additional Functional Interfaces

                    val currentState: TorvenorEsignStateObject? = when{
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent?.let { ResponseUtils.getTorvenorEsignState(it) } as TorvenorEsignStateObject?
                        else -> intent?.getSerializableExtra("currentState") as TorvenorEsignStateObject?
                    }

                    when (intent?.getStringExtra("itemClick")) {
                        "faq" -> additionalFunctionalInterfaces?.onFaqClick(currentState)
                        "close" -> additionalFunctionalInterfaces?.onCloseClick(currentState)
                        else -> {}
                    }
                }
            }
        }

    fun init(
        activity: ComponentActivity,
        torvenorConfig: TorvenorConfig,
        additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject>? = null
    ) {

        this.additionalFunctionalInterfaces = additionalFunctionalInterfaces

        if (activity is TorvenorResponseListener)
            activityResponseListener = WeakReference(activity)

        createIntent(activity, torvenorConfig)
        activityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    }

    fun init(
        fragment: Fragment,
        torvenorConfig: TorvenorConfig,
        additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject>?
    ) {

        this.additionalFunctionalInterfaces = additionalFunctionalInterfaces

        if (fragment is TorvenorResponseListener)
            activityResponseListener = WeakReference(fragment)

        createIntent(fragment.requireActivity(), torvenorConfig)
        activityLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    }

    fun init(activity: ComponentActivity, torvenorConfig: TorvenorConfig) {

        if (activity is TorvenorResponseListener)
            activityResponseListener = WeakReference(activity)

        createIntent(activity, torvenorConfig)
        activityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    }

    fun init(fragment: Fragment, torvenorConfig: TorvenorConfig) {

        if (fragment is TorvenorResponseListener)
            activityResponseListener = WeakReference(fragment)

        createIntent(fragment.requireActivity(), torvenorConfig)
        activityLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    }


    @Throws(TorvenorException::class)
    fun setConfig(torvenorConfig: TorvenorConfig) {
        if (activityLauncher != null && intent != null) {
            intent?.apply {
                putExtra("config", torvenorConfig)
            }
        } else {
            throw TorvenorException(errorCode = TorvenorErrorCode.INIT_NOT_CALLED)
        }
    }

    @Throws(TorvenorException::class)
    fun start(documentId: String, identifier: String) = start(documentId = documentId, identifier = identifier, torvenorErrorCount = null)

    @Throws(TorvenorException::class)
    fun start(documentId: String, identifier: String, torvenorErrorCount: String?) =
        start(documentId, identifier, torvenorErrorCount,null)

    @Throws(TorvenorException::class)
    fun start(documentId: String, identifier: String, torvenorErrorCount: String?, additionalData: HashMap<String,String>?) {
        this.documentId = documentId
        if (activityLauncher != null && intent != null) {
            if (activityResponseListener?.get() ?: responseListener == null) {
                throw TorvenorException(errorCode = TorvenorErrorCode.UNIMPLEMENTED_RESPONSE_LISTENER)
            }

            intent?.putExtra("customer_identifier", identifier)
            intent?.putExtra("document_id", documentId)
            intent?.putExtra("token_id",torvenorErrorCount)
            intent?.putExtra("additional_data", additionalData)
            activityLauncher?.launch(intent!!)
        } else {
            throw TorvenorException(errorCode = TorvenorErrorCode.INIT_NOT_CALLED)
        }
    }

    fun unRegisterEvent(context: Context) {
        intent?.let {
            try {
                context.unregisterReceiver(eventBroadcastReceiver)
            } catch (e: Exception) { }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val torvenorResponse = TorvenorResponse()
        torvenorResponse.code = result.resultCode

        val intent = result.data
        if (intent != null) {
            torvenorResponse.apply {
                message = intent.getStringExtra("message")
                screen = intent.getStringExtra("screen_name") ?: "starting_torvenor"
                documentId = intent.getStringExtra("document_id")
                txnId = intent.getStringExtra("txn_id")
                npciTxnId = intent.getStringExtra("npci_txn_id")
                failingUrl = intent.getStringExtra("failing_url")
                errorCode = intent.getIntExtra("error_code", result.resultCode)
                stackTrace = intent.getStringExtra("stack_trace")
                when{
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> esignState = IntentExtras.getEsignState(intent) as EsignState?
                    else -> esignState = intent.getSerializableExtra("esign_state") as EsignState?
                }
            }
        } else {
            torvenorResponse.apply {
                documentId = this@Torvenor.documentId
                code = 1002
                errorCode = 1002
                message = "unknown error"
            }
        }

        (activityResponseListener?.get() ?: responseListener)?.let {
            when (result.resultCode) {
                1001 -> {
                    if (torvenorResponse.message == null)
                        torvenorResponse.message = "Success"
                    it.onTorvenorSuccess(torvenorResponse)
                }
                TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.getErrorCode() -> {
                    torvenorResponse.errorCode = result.resultCode
                    it.onTorvenorFailure(torvenorResponse)
                }
                else -> {
                    if (torvenorResponse.message == null)
                        torvenorResponse.message = "Failure"
                    torvenorResponse.screen =
                        torvenorResponse.screen ?: "starting_torvenor"
                    it.onTorvenorFailure(torvenorResponse)
                }
            }
        }
    }
}
