/*
 * Redeclares the inherited onResult so a lambda can implement it.
 */
package api.callback

fun interface ResultCallback<R> : callbacks.SuccessCallback<R> {
    override fun onResult(result: R)
}
