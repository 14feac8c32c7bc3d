package androidx.compose.animation.core

import app.pin.PinListener

/** The listener of the QR widget's pending pin request, told once the launcher pins it. */
object PinCallbackHolder {
    @JvmField
    var pinCallback: PinListener? = null
}
