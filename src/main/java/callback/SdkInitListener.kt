package callback

import com.cysazo.network.response.UniversalSDKResponse
import sdk.ApiCallBackImpl

/** Told the outcome of the UPI SDK's start; the instance is null when it failed. */
interface SdkInitListener {
    fun onInitResult(sdkInstance: ApiCallBackImpl?, response: UniversalSDKResponse)
}
