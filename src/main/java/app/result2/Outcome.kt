package app.result2

import api.response.ApiError

/**
 * Either a possibly null data map or an ApiError.
 */
sealed class Outcome {
    data class Success(
        val data: Map<String, Any?>?,
    ): Outcome()

    data class Error(
        val error: ApiError,
    ): Outcome()
}
