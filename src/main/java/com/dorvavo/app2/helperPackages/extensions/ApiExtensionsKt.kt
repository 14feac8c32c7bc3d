package com.dorvavo.app2.helperPackages.extensions

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.api.ApiV2Response
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import api.response.ApiError
import api.response.ApiResponse
import com.dorvavo.app2.helperPackages.utils.ApiException
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resolved once, when this file's members are first used. The application context must exist by
 * then, and later locale changes are not picked up.
 */
val defaultErrorMessage: String = DorvaVoApplication.context.getString(R.string.something_went_wrong)

/**
 * Subscribes to an [ApiResponse] request on IO and observes it on the main thread.
 * A successful response passes its data of type [T] to [onResponse]; any other
 * response or failure is passed to [onError] as an [ApiError].
 */
fun <T> Single<ApiResponse<T>>.apiResponse(
    onResponse: (data: T) -> Unit,
    onError: (apiError: ApiError) -> Unit
): Disposable = ioToMain().subscribe({
    if (it != null && it.isSuccess && it.data != null) {
        onResponse(it.data!!)
    } else {
        // Code 200 marks a response that arrived but reported failure or carried no data. A null response falls back
        // to the default message.
        onError(ApiError(code = 200, message = it?.getErrorMsg() ?: defaultErrorMessage))
    }
}, {
    if (it is HttpException) {
        onError(
            ApiError(
                code = it.code(),
                message = parseErrorBody(it.response()?.errorBody()?.string())
            )
        )
    } else {
        // Code 0 marks a failure with no HTTP status, such as a network or parsing error.
        onError(ApiError(code = 0, message = it.getErrorMsg()))
    }
})

/**
 * Extensions resolve by static type, so a Throwable that is really an ApiException still gets the
 * default message through this overload.
 */
fun Throwable.getErrorMsg()= defaultErrorMessage
fun ApiException.getErrorMsg() = this.message ?: defaultErrorMessage

fun <T> ApiResponse<T>.getErrorMsg() = this.error?.message ?: defaultErrorMessage

private fun parseErrorBody(errorBody: String?): String? {
    return try {
        if (errorBody == null) {
            defaultErrorMessage
        } else {
            val type = object : TypeToken<ApiResponse<Any>>() {}.type
            val parsedError = Gson().fromJson<ApiResponse<Any>>(errorBody, type)
            parsedError?.error?.message ?: defaultErrorMessage
        }
    } catch (e: Exception) {
        try {
            // Valid JSON that lacks the ApiResponse shape yields the default message. Non-JSON
            // text is returned as the message itself.
            JSONObject(errorBody)
            defaultErrorMessage
        } catch (e: Exception) {
            errorBody
        }
    }
}

fun parseErrorBodyToApiException(errorBody: String?): ApiException {
    return try {
        if (errorBody == null) {
            ApiException(defaultErrorMessage)
        } else {
            val type = object : TypeToken<ApiResponse<Any>>() {}.type
            val parsedError = Gson().fromJson<ApiResponse<Any>>(errorBody, type)
            // The code comes from error.code, then responseCode, then 0.
            ApiException(parsedError?.error?.message ?: defaultErrorMessage,parsedError.error?.code ?: parsedError.responseCode ?: 0)
        }
    } catch (e: Exception) {
        try {
            // Same fallback as in parseErrorBody: structured JSON gives the default message, and
            // plain text becomes the message.
            JSONObject(errorBody)
            ApiException(defaultErrorMessage)
        } catch (e: Exception) {
            ApiException(errorBody)
        }
    }
}

/**
 * Maps actual data from [ApiResponse], failing with an [ApiException]
 * when the response is not successful or has no data.
 */
fun <T> Single<ApiResponse<T>>.parseResponse(): Single<T> = map {
    if (it.isSuccess && it.data != null) {
        it.data!!
    } else {
        throw ApiException(it.getErrorMsg(), it.error?.code?:0)
    }
}

fun <T> Single<Response<T>>.parseDynamicWidgetResponse(): Single<T> = map {
    val code = it.code()
    // && binds tighter than ||, so this fails when the code is neither 200 nor 207, or when the
    // body is null.
    if (it.code() != 200 && it.code() != 207 || it.body() == null) {
        // On 401 or 403 the user is logged out and sent to auth on the UI thread, but the error is
        // still thrown downstream.
        if (code == 401 || code == 403) {
            val currentActivity = DorvaVoApplication.getCurrentActivity()
            currentActivity?.let {
                AppInfoManager.logout()
                it.runOnUiThread {
                    ScreenRouter(it).openAuth()
                    it.finish()
                }
            }
            throw parseErrorBodyToApiException(it.errorBody()?.string())

        } else {
            // Other codes can still carry an ApiResponse body with its own error.
            when (val responseBody = it.body()) {
                is ApiResponse<*> -> {
                    throw ApiException(responseBody.getErrorMsg(), responseBody.error?.code ?: 0)
                }

                else -> {
                    throw parseErrorBodyToApiException(it.errorBody()?.string())
                }
            }
        }
    } else {
        it.body()!!
    }
}

/** Runs the response-parsing step [action] of parseDynamicWidgetResponse on this response. */
fun Any?.invokeParseDynamicWidgetResponse(action: (Any?) -> Any?): Any? = action(this)

/**
 * Maps actual data from [ApiV2Response], failing with an [ApiException]
 * when the response is not successful or has no data.
 */
fun <T> Single<ApiV2Response<T>>.parseResponseV2(): Single<T> = map {
    if (it.success == true && it.data != null) {
        it.data!!
    } else {
        // The message is always the default; only the code comes from the response.
        throw ApiException(defaultErrorMessage, it.responseCode?:0)
    }
}

fun <T> Single<Response<T>>.parseRetrofitResponse(): Single<T> = map {
    it.parseRetrofitResponse()
}

/**
 * Maps actual data from [ApiResponse], failing with an [ApiException]
 * when the response is not successful or has no data.
 */
fun <T> Observable<ApiResponse<T>>.parseResponse(): Observable<T> = map {
    if (it.isSuccess && it.data != null) {
        it.data!!
    } else {
        throw ApiException(it.getErrorMsg(), it.error?.code?:0)
    }
}

fun <T> ApiV2Response<T>.parseResponse(): T =
    if (success == true && data != null) data!!
    else throw ApiException(defaultErrorMessage)

fun <T> Response<T>.parseRetrofitResponse(): T {
    val code = this.code()
    // Only 200 counts as success here; 207 is rejected, unlike in parseDynamicWidgetResponse.
    if (code() == 200 && body() != null) {
        return this.body()!!
    }
    if (code == 401 || code == 403) {
        DorvaVoApplication.getCurrentActivity()?.let {
            AppInfoManager.logout()
            it.runOnUiThread {
                ScreenRouter(it).openAuth()
                it.finish()
            }
        }
        throw parseErrorBodyToApiException(this.errorBody()?.string())
    } else {
        when (val responseBody = this.body()) {
            is ApiResponse<*> -> {
                throw ApiException(responseBody.getErrorMsg(), responseBody.error?.code ?: 0)
            }
            else -> {
                throw parseErrorBodyToApiException(this.errorBody()?.string())
            }
        }

    }
}

fun <T> Call<T>.path(): String {
    return this.request().url.encodedPath
}

fun <T> Response<T>.validate(): Boolean {
    return this.code() == 200 && this.body() != null
}

// The static entry points the merged Rx function classes call: each hands the value to its step.
@Suppress("UNCHECKED_CAST")
fun invokeParseResponse(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
@Suppress("UNCHECKED_CAST")
fun invokeParseResponseSingle(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
@Suppress("UNCHECKED_CAST")
fun invokeParseRetrofitResponse(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
