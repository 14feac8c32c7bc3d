package callback

import com.cysazo.network.response.UniversalSDKResponse

/** Goes on with a flow once the PIN-capture library has returned the captured credentials. */
interface ReqFlowCallBack {
    fun routeRequest(response: UniversalSDKResponse, reqCode: String, flowName: String, ultraSDKCallBack: ApiCallBack)

    fun reportError(response: UniversalSDKResponse, reqCode: String, flowName: String, ultraSDKCallBack: ApiCallBack)
}
