package api.callback

import api.response.ApiError2 as ErrorCode

/**
 * Receives a failure as an ErrorCode together with a message string.
 */
interface ErrorListener {
    fun onError(errorCode: ErrorCode?, message: String?)
}
