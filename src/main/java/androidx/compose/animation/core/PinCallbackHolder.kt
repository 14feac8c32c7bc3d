package androidx.compose.animation.core

import qrcodepin.PinSuccessListener

/**
 * Holds the listener of the QR code widget pin request in progress until the widget's receiver
 * hears that the launcher pinned it.
 */
object PinCallbackHolder {
    var pinCallback: PinSuccessListener? = null
}
