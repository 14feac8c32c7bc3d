package api.callback

import api.response.ApiError

/**
 * Receives a failure as an ApiError together with a message string.
 */
fun interface ErrorListener {
    fun onError(errorCode: ApiError?, message: String?)
}
