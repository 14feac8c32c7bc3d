package qrcodepin

/**
 * Told whether the launcher pinned the QR code widget that was asked for.
 */
interface PinSuccessListener {
    fun onPinSuccess()

    fun onPinFailed()
}
