package com.dorvavo.app.helperPackages.networking

import api.response.ApiError

/**
 * Result of a UPI plugin service call: the response map, or the error.
 */
interface ApiResultListener {
    fun onSuccess(any: HashMap<String, Any>)

    fun onError(error: ApiError)
}
