/*
 * Adapts a Retrofit call for a UniversalSDKResponse into calls on an ApiCallBack. Transport
 * failures become a synthetic response with success "false", an empty seqNo and this request's
 * reqCode, and the error text and code come from a UniversalSDKException entry. Responses that
 * come back are checked in stages: there must be a body, a 2xx status and a payload. Only a
 * response that passes all three is decoded with sessionKey and initVector and passed to
 * handleApiResponse. Every other outcome goes to onFailure with buildErrorResponse.
 */
package sdk.callback

import androidx.collection.x0_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cysazo.api.model.ResponseBuilder
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.response.UniversalSDKResponse
import callback.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Turns each Retrofit outcome into one handleApiResponse or onFailure call on callback. sessionKey and
 * initVector are read only when a successful body carries a payload.
 */
class ResponseCallback(val callback: ApiCallBack, val reqCode: String,val sessionKey: ByteArray?,val initVector: ByteArray?):
 Callback<UniversalSDKResponse> {
    init {
        GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * Picks connectionTimeout or readTimeout for timeouts, networkError for any other Exception,
     * and httpError for all remaining throwables such as Errors. Each branch cancels the call and
     * logs it before the single callback below.
     */
    override fun onFailure(call: Call<UniversalSDKResponse>, t: Throwable) {
        val response = UniversalSDKResponse()

        if (t is SocketTimeoutException) {
            // An IP address in the message means the connection itself timed out; otherwise the read did.
            val ipAddressPattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)")
            val matcher: Matcher = ipAddressPattern.matcher(t.message)
            val errorMessage: UniversalSDKException
            errorMessage = if (matcher.find()) {
                UniversalSDKException.connectionTimeout
            } else {
                UniversalSDKException.readTimeout
            }
            response.success = "false"
            response.message = errorMessage.error
            response.reqCode = reqCode
            response.seqNo = ""
            response.response = errorMessage.errorCode
            call.cancel()
            x0_2.I("SDK API FAILURE: " + response.message + ": " + call.request())
        } else if (t is java.lang.Exception) {
            x0_2.I("SDK API EXCEPTION: " + t.message + ": " + call.request())
            response.success = "false"
            response.message = UniversalSDKException.networkError.error
            response.reqCode = reqCode
            response.seqNo = ""
            response.response = UniversalSDKException.networkError.errorCode
            call.cancel()
            x0_2.I("SDK API FAILURE: " + response.message + ": " + call.request())
        } else {
            response.success = "false"
            response.seqNo = ""
            response.message = UniversalSDKException.httpError.error
            response.reqCode = reqCode
            response.response = UniversalSDKException.httpError.errorCode
            call.cancel()
            x0_2.I("SDK API FAILURE: " + response.message + ": " + call.request())
        }
        // The original throwable is forwarded unchanged alongside the synthetic response.
        callback.onFailure(response, t)
    }

    /**
     * This is the shared failure shape for each rejected onResponse outcome: a null body, a
     * non-2xx status, or a 2xx body without a payload.
     */
    fun buildErrorResponse():UniversalSDKResponse{
        val response = UniversalSDKResponse()
        response.success = "false"
        response.message = UniversalSDKException.invalidResponse.error
        response.reqCode = reqCode
        response.seqNo = ""
        response.response = UniversalSDKException.invalidResponse.errorCode
        return response
    }

    /**
     * Tests happen in order: body present, then a successful status, then a payload. A failure at
     * any stage produces exactly one onFailure with a null throwable.
     */
    override fun onResponse(call: Call<UniversalSDKResponse>, response: Response<UniversalSDKResponse>) {
        var  response = response
        x0_2.H("OnResponse::  $response")
        if (response.body() != null) {
            if(response.isSuccessful) {
                // The body is serialized to JSON and parsed back, so the local response now wraps
                // a separately built UniversalSDKResponse.
                val jsonResString: String = Gson().toJson(response.body())

                response = Response.success(Gson().fromJson(jsonResString, UniversalSDKResponse::class.java));

                if(response.body()!!.payload != null) {
                    // A missing sessionKey or initVector throws inside this callback, so onFailure
                    // is never called.
                    val body: UniversalSDKResponse = ResponseBuilder.buildUniversalSDKResponseV2(
                        reqCode,
                        response.body()?.payload!!,
                        sessionKey ?: throw UninitializedPropertyAccessException("lateinit property sessionKey has not been initialized"),
                        initVector ?: throw UninitializedPropertyAccessException("lateinit property initVector has not been initialized")
                    )
                    // The reqCode is overwritten so the handler always sees this callback's
                    // request code.
                    body.reqCode =  reqCode
                    call.cancel()
                    callback.handleApiResponse(body)
                    return
                }
                // A 2xx body without a payload reaches this point, and unlike the other failure
                // paths the call is not cancelled here.
                callback.onFailure(buildErrorResponse(), null)
            }else{
                call.cancel()
                callback.onFailure(buildErrorResponse(), null)
                x0_2.I("onResponse: invalid server response: $response")
                return
            }
        } else {
            // A null body is handled here, whatever the HTTP status.
            call.cancel()
            callback.onFailure(buildErrorResponse(), null)
            x0_2.I("onResponse: invalid server response: $response")
        }


    }


}
