package pinstate

import app.pin.PinListener

/** The listener of the transaction widget's pending pin request, told once the launcher pins it. */
object PinManager {
    var instance: PinListener? = null
}
