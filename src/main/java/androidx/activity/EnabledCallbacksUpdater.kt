/*
 * Recomputes the enabled callbacks of the OnBackPressedDispatcher held as receiver.
 */
package androidx.activity

class EnabledCallbacksUpdater(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
    }
}
