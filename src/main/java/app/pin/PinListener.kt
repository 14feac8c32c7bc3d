package app.pin

/**
 * Result of a request to pin a home-screen widget.
 */
interface PinListener {
    fun onPinSuccess()
    fun onPinFailed()
}
