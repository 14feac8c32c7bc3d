package callback

import com.cysazo.network.response.UniversalSDKResponse

/** Receives the outcome of one UPI SDK request made through the SDK's facade. */
interface ResponseCallback {
    fun onResponse(response: UniversalSDKResponse)
}
