package api.callback

import api.response.ApiError2

/**
 * Receives a failure as an ApiError2 together with a message string.
 */
fun interface ErrorListener {
    fun onError(errorCode: ApiError2?, message: String?)
}
