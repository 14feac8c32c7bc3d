package app.result2

import api.response.ApiError2

/**
 * Either a possibly null data map or an ApiError2.
 */
sealed class Outcome {
    data class Success(
        val data: Map<String, Any?>?,
    ): Outcome()

    data class Error(
        val error: ApiError2,
    ): Outcome()
}
