/*
 * Shared Retrofit and RxJava helpers that turn responses into success or error callbacks. They
 * report HTTP errors to Firebase analytics as "http_error" events with the path and status code.
 * enqueueWithListener passes every response through unchanged. enqueueWithCallbacks instead
 * unwraps the success flags of ApiResponse and LegacyResponse bodies. The UPI plugin service is
 * built lazily on first use. The NetworkUtils object re-exposes these top-level functions as
 * members.
 */
package com.dorvavo.app.helperPackages.networking

import api.callback.ResultCallback
import android.net.Uri
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.upiplugin.apis.UpiPluginService
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import api.response.ApiResponse
import api.callback.ErrorListener
import callbacks.SuccessCallback
import legacymodels.LegacyResponse
import api.response.ApiError
import httpmodels.HttpStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Both messages are read once, when this file's top-level properties are first initialized. The
 * application context must exist by then, and a later locale change doesn't update them.
 */
val genericErrorMessage = DorvaVoApplication.getContext().getString(R.string.something_went_wrong)

val noInternetMessage = DorvaVoApplication.getApplication().getString(R.string.no_internet_connection)


/**
 * The endpoint is the encoded URL path from getRequestPath, without host or query.
 */
fun logHttpError(statusCode: Int, endpoint: String){
    BPAnalyticsHelper.getInstance().trackEventFirebase(
        "http_error",
        hashMapOf<String, Any>(
            "endpoint" to endpoint,
            "status_code" to statusCode
        )
    )
}

/**
 * Extension function to subscribe to API calls that return a Response with proper error handling.
 * Results are observed on the main thread while the call runs on the io scheduler.
 * It handles success (2xx codes with body), HTTP errors, and network failures.
 */
fun <T> io.reactivex.Single<Response<T>>.subscribeWithCallbacks(
    onResponse: (T, Int) -> Unit,
    onError: (ApiError) -> Unit
) {
    // Only onError and onResponse run on the main thread; the request itself runs on io.
    this.observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            io.reactivex.internal.observers.ConsumerSingleObserver<Response<T>>(
                { response: Response<T> ->
                    // Success consumer
                    if (response.isSuccessful && response.body() != null 
                        && response.code() >= 200 && response.code() < 300
                    ) {
                        // The status must be 2xx and the body non-null, so a 204 with no body goes
                        // to onError with code 204.
                        response.body()?.let { 
                            onResponse(it, response.code()) 
                        }
                    } else {
                        // Unsuccessful response or empty body
                        onError(ApiError(genericErrorMessage, response.code()))
                    }
                },
                { throwable: Throwable ->
                    // Error consumer
                    when (throwable) {
                        is HttpException -> {
                            // HttpException keeps the server's status code. UnknownHostException
                            // means the host couldn't be resolved, so it gets the no-internet
                            // message and code 0, marking that no HTTP response came back.
                            onError(ApiError(genericErrorMessage, throwable.code()))
                        }
                        is UnknownHostException -> {
                            onError(ApiError(noInternetMessage, 0))
                        }
                        else -> {
                            onError(ApiError(genericErrorMessage, 0))
                        }
                    }
                }
            )
        )
}

/** Returns the part of api after its first "/"; api unchanged if it has none. */
fun stripPathPrefix(api: String): String {
    // Examples: "v1/txn" gives "txn", "/a/b" gives "a/b", and "abc" is returned unchanged.
    val c0 = api.indexOf("/")
    return if (c0 != -1) api.substring(c0 + 1) else api
}

/**
 * Kotlin's lazy is synchronized by default, so the service is built once on the first
 * getUpiPluginService call and then reused. A UPI_PLUGIN override set after that first call has no
 * effect.
 */
private val upiPluginServiceLazy = lazy {
    val upiTpapUrl = Uri.parse(ApiUrls.getUrl("UPI_PLUGIN")).toString()
    RetrofitFactory.createAuthRetrofit(upiTpapUrl).create(UpiPluginService::class.java)
}

fun getUpiPluginService() = upiPluginServiceLazy.value

/** ResultCallback<Response<T>> + ErrorCallback — passes every response to the listener and logs non-200 responses. */
fun <T> Call<T>.enqueueWithListener(
    listener: ResultCallback<Response<T>>,
    errorListener: ErrorCallback<*>
) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The listener gets every HTTP response, error statuses included, so it must check the
            // code itself. The errorListener hears only of transport failures.
            listener.onResult(response)
            // Logging runs after the listener and catches every non-200 status, so a 201 is logged
            // as an error too.
            if (response.code() != 200) {
                logHttpError(response.code(), call.getRequestPath())
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            errorListener.onErrorResponse(t)
        }
    })
}

/** SuccessCallback<T> + ErrorListener — logs non-200 responses. */
fun <T> Call<T>.enqueueWithCallbacks(
    successCallback: SuccessCallback<T>,
    errorCallback: ErrorListener?
) {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            // The original Throwable is dropped; the error always has the generic message and code
            // 0.
            errorCallback?.onError(ApiError(genericErrorMessage, 0), call.getApiName())
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Only an exact 200 with a body counts, so a 201 or a 200 with no body takes the error
            // branch and is logged.
            if (response.code() == HttpStatus.OK_200.code && response.body() != null) {
                val payload = response.body()!!
                when (payload) {
                    is ApiResponse<*> -> {
                        // The payload's own isSuccess flag decides. A failure uses the payload's
                        // error message, or the generic one if it has none.
                        if (payload.isSuccess) {
                            successCallback.onResult(payload)
                        } else if (errorCallback != null) {
                            errorCallback.onError(
                                ApiError(payload.error?.message ?: genericErrorMessage, response.code()),
                                call.getApiName()
                            )
                        }
                    }
                    is LegacyResponse -> {
                        // Success is the exact string "success"; any other value, null included,
                        // is an error that carries payload.message.
                        if (payload.response == "success") {
                            successCallback.onResult(payload)
                        } else if (errorCallback != null) {
                            errorCallback.onError(
                                ApiError(payload.message, response.code()),
                                call.getApiName()
                            )
                        }
                    }
                    else -> successCallback.onResult(payload)
                }
            } else {
                if (errorCallback != null) {
                    errorCallback.onError(ApiError(genericErrorMessage, response.code()), call.getApiName())
                }
                // The error is logged even when errorCallback is null.
                logHttpError(response.code(), call.getRequestPath())
            }
        }
    })
}

/** Extracts the URL path from a Retrofit Call for error logging. */
fun <T> Call<T>.getRequestPath(): String =
    this.request().url.encodedPath

/** The API's name that error listeners compare a tag with: the path's last segment ("txn_details"). */
fun <T> Call<T>.getApiName(): String = this.request().url.pathSegments.last()

/**
 * The same helpers called as NetworkUtils.name(call, ...), the form the screens and presenters use.
 */
object NetworkUtils {
    // Re-reads the top-level value on every access, but that value is fixed once initialized.
    val genericErrorMessage: String
        get() = com.dorvavo.app.helperPackages.networking.genericErrorMessage

    val upiPluginService: UpiPluginService
        get() = getUpiPluginService()

    fun stripPathPrefix(api: String): String = com.dorvavo.app.helperPackages.networking.stripPathPrefix(api)

    fun <T> subscribeWithCallbacks(single: io.reactivex.Single<Response<T>>, onResponse: (T, Int) -> Unit, onError: (ApiError) -> Unit) =
        single.subscribeWithCallbacks(onResponse, onError)

    // The cast isn't checked at runtime, so a listener built for another type fails only when
    // onResult is called with the Response.
    @Suppress("UNCHECKED_CAST")
    fun <T> enqueueWithListener(call: Call<T>, listener: ResultCallback<*>, errorListener: ErrorCallback<*>) =
        call.enqueueWithListener(listener as ResultCallback<Response<T>>, errorListener)

    // Same unchecked cast: successCallback must accept the body type T, or the mismatch appears
    // only when onResult runs.
    @Suppress("UNCHECKED_CAST")
    fun <T> enqueueWithCallbacks(call: Call<T>, successCallback: SuccessCallback<*>, errorCallback: ErrorListener?) =
        call.enqueueWithCallbacks(successCallback as SuccessCallback<T>, errorCallback)
}
