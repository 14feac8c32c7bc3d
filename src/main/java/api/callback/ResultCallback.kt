package api.callback

/**
 * Single-method callback that delivers one result of type R.
 */
interface ResultCallback<R>{
    fun onResult(result: R)
}
