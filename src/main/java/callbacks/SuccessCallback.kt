package callbacks

/**
 * Receives the body of a call that succeeded (see enqueueWithCallbacks).
 */
fun interface SuccessCallback<T> {
    fun onResult(result: T)
}
