package app.result

/** The outcome of a widget's data fetch: its data, or the error message to show. */
sealed class Result<out T> {
    data class SuccessResult<out T>(val data: T) : Result<T>()

    data class ErrorResult(val message: String?) : Result<Nothing>()
}
