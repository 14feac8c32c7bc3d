package app.seamless

import com.cashfree.pg.core.api.utils.CFErrorResponse

/**
 * The seamless checkout's event channel (Cashfree's, whose SDK is a stand-in here): events
 * published to it would reach its subscribers, but no file of the project subscribes.
 */
class SeamlessEventBus {
    class Event(val type: SeamlessEventType, val message: String, val error: CFErrorResponse?)

    /** Hands the event to the bus's subscribers; the project registers none, so none is told. */
    fun publishEvent(event: Event) {
    }

    companion object {
        val instance = SeamlessEventBus()
    }
}

enum class SeamlessEventType { onFailure }
