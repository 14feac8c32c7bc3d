/*
 * Sends progress to the callback stored in dispatcher.d. When d is null it falls back to the last
 * enabled callback in dispatcher.c without storing it, so each event repeats the scan. With none
 * enabled, the event is dropped.
 */
package androidx.activity

// this class contains implementation of the on back progressed callback
class k0_2(private val dispatcher: p0_2) : (BackEventCompat) -> Unit {
    override fun invoke(backEvent: BackEventCompat) {
        var callback: OnBackPressedCallback? = dispatcher.d
        if (callback == null) {
            val callbacks = dispatcher.c
            val iterator = callbacks.listIterator(callbacks.size)
            while (iterator.hasPrevious()) {
                val candidate = iterator.previous()
                if (candidate.isEnabled) {
                    callback = candidate
                    break
                }
            }
        }
        callback?.handleOnBackProgressed(backEvent)
    }
}
