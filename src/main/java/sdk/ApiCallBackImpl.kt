package sdk

import android.content.Context
import callback.ApiCallBack
import callback.ResponseCallback
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.sdkManager.ClConnectionCallback
import com.cysazo.sdkManager.SdkFlowManager

/**
 * The UPI SDK's face to the app: every reply and failure of the flow manager reaches
 * responseCallback. One flow manager serves the process.
 */
class ApiCallBackImpl private constructor() : ApiCallBack {

    var responseCallback: ResponseCallback? = null

    /** Starts a bound device: the PIN-capture library connects and the binding is checked. */
    fun initialise(config: SdkConfig, callback: ResponseCallback) {
        responseCallback = callback
        sdkManager.apiCallBack = this
        sdkManager.saveConfig(config)
        sdkManager.baseManager.initialize(sdkManager.context, ClConnectionCallback(sdkManager))
    }

    override fun handleApiResponse(response: UniversalSDKResponse) {
        responseCallback?.onResponse(response)
    }

    override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
        responseCallback?.onResponse(response ?: UniversalSDKResponse())
    }

    companion object {
        lateinit var sdkManager: SdkFlowManager

        fun create(context: Context, config: SdkConfig): ApiCallBackImpl {
            if (!::sdkManager.isInitialized) sdkManager = SdkFlowManager(context.applicationContext ?: context)
            return ApiCallBackImpl()
        }
    }
}
