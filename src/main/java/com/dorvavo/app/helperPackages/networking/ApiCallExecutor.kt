package com.dorvavo.app.helperPackages.networking

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs a call in the background and hands its response, or the failure that kept it from arriving, to the given blocks. */
object ApiCallExecutor {
    fun <T> enqueue(call: Call<T>, onResponse: (Response<T>) -> Unit, onFailure: (Throwable) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = onResponse(response)
            override fun onFailure(call: Call<T>, t: Throwable) = onFailure(t)
        })
    }
}
