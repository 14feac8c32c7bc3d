/*
 * Scans dispatcher.c backward, so the last added enabled callback wins: with [A enabled, B
 * disabled], A is chosen. If dispatcher.d already holds one, dispatcher.c() runs first. Then d is
 * replaced, and set to null if none is enabled.
 */
package androidx.activity

// this class contains implementation of the on back started callback
class j0_2(private val dispatcher: p0_2) : (BackEventCompat) -> Unit {
    override fun invoke(backEvent: BackEventCompat) {
        val callbacks = dispatcher.c
        val iterator = callbacks.listIterator(callbacks.size)
        var callback: OnBackPressedCallback? = null
        while (iterator.hasPrevious()) {
            val candidate = iterator.previous()
            if (candidate.isEnabled) {
                callback = candidate
                break
            }
        }
        if (dispatcher.d != null) {
            dispatcher.c()
        }
        dispatcher.d = callback
        callback?.handleOnBackStarted(backEvent)
    }
}
