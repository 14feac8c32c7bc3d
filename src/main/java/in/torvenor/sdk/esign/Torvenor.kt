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
import app.lifecycle.ThemeResources
import app.payment.response.getTorvenorEsignState
import app.payment.response.getEsignState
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
import q.a_2
import q.b
import r.d_2

@Keep
class Torvenor : a_2<ActivityResult> {
    private var additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject> ?= null
    internal var activityResponseListener: WeakReference<TorvenorResponseListener>? = null
    internal var activityLauncher: b<Intent>? = null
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

        ThemeResources.registerReceiver(
            context,
            eventBroadcastReceiver,
            IntentFilter("in.torvenor.sdk.gateway.event"),4,
        )

        if (additionalFunctionalInterfaces != null)
            ThemeResources.registerReceiver(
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
                        Build.VERSION.SDK_INT >= 33 -> intent?.getTorvenorEsignState() as TorvenorEsignStateObject?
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
        activityLauncher = activity.registerForActivityResult(d_2(), this)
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
        activityLauncher = fragment.registerForActivityResult(d_2(), this)
    }

    fun init(activity: ComponentActivity, torvenorConfig: TorvenorConfig) {

        if (activity is TorvenorResponseListener)
            activityResponseListener = WeakReference(activity)

        createIntent(activity, torvenorConfig)
        activityLauncher = activity.registerForActivityResult(d_2(), this)
    }

    fun init(fragment: Fragment, torvenorConfig: TorvenorConfig) {

        if (fragment is TorvenorResponseListener)
            activityResponseListener = WeakReference(fragment)

        createIntent(fragment.requireActivity(), torvenorConfig)
        activityLauncher = fragment.registerForActivityResult(d_2(), this)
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
            activityLauncher?.b(intent)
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
        torvenorResponse.setCode(result.resultCode)

        val intent = result.data
        if (intent != null) {
            torvenorResponse.apply {
                setMessage(intent.getStringExtra("message"))
                setScreen(intent.getStringExtra("screen_name") ?: "starting_torvenor")
                setDocumentId(intent.getStringExtra("document_id"))
                setTxnId(intent.getStringExtra("txn_id"))
                setNpciTxnId(intent.getStringExtra("npci_txn_id"))
                setFailingUrl(intent.getStringExtra("failing_url"))
                setErrorCode(intent.getIntExtra("error_code", result.resultCode))
                setStackTrace(intent.getStringExtra("stack_trace"))
                when{
                    Build.VERSION.SDK_INT >= 33 -> setEsignState(intent.getEsignState() as EsignState?)
                    else -> setEsignState(intent.getSerializableExtra("esign_state") as EsignState?)
                }
            }
        } else {
            torvenorResponse.apply {
                setDocumentId(this@Torvenor.documentId)
                setCode(1002)
                setErrorCode(1002)
                setMessage("unknown error")
            }
        }

        (activityResponseListener?.get() ?: responseListener)?.let {
            when (result.resultCode) {
                1001 -> {
                    if (torvenorResponse.getMessage() == null)
                        torvenorResponse.setMessage("Success")
                    it.onTorvenorSuccess(torvenorResponse)
                }
                TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.getErrorCode() -> {
                    torvenorResponse.setErrorCode(result.resultCode)
                    it.onTorvenorFailure(torvenorResponse)
                }
                else -> {
                    if (torvenorResponse.getMessage() == null)
                        torvenorResponse.setMessage("Failure")
                    torvenorResponse.setScreen(
                        torvenorResponse.getScreen() ?: "starting_torvenor"
                    )
                    it.onTorvenorFailure(torvenorResponse)
                }
            }
        }
    }
}
