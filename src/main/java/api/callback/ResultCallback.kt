package api.callback

/**
 * Single-method callback that delivers one result of type R.
 */
fun interface ResultCallback<R>{
    fun onResult(result: R)
}
