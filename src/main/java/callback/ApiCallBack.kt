package callback

import com.cysazo.network.response.UniversalSDKResponse

/** Receives the decrypted reply of one UPI SDK API call, or its failure. */
interface ApiCallBack {
    fun handleApiResponse(response: UniversalSDKResponse)

    fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?)
}
