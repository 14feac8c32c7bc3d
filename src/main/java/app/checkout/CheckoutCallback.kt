package app.checkout

/**
 * Told of an event of the native checkout screen (callbacks2.CallbackAdapter runs the screen's
 * UI action on it).
 */
interface CheckoutCallback {
    fun onCheckoutEvent()
}
