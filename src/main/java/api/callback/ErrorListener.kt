package api.callback

import api.error.ErrorCode

/**
 * Receives a failure as an ErrorCode together with a message string.
 */
interface ErrorListener {
    fun onError(errorCode: ErrorCode, message: String)
}
