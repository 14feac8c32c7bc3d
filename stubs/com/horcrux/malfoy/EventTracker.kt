// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy

import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps events until they are handled. The SDK's server cannot be had, so a send delivers
 * nothing and the event stays stored.
 */
class EventTracker {
    @JvmField
    val eventDao = EventDao()

    fun sendEvent(eventId: String, event: HashMap<String?, Any?>, attempt: Int) {}

    /** The events stored by id; handling one removes it. */
    class EventDao {
        val events = ConcurrentHashMap<String, EventEntity>()

        fun insert(event: EventEntity) {
            events[event.eventId] = event
        }

        fun handleEvent(eventId: String) {
            events.remove(eventId)
        }
    }

    companion object {
        /** The same event content always gives the same id. */
        @JvmStatic
        fun buildEventId(event: HashMap<String?, Any?>): String =
            UUID.nameUUIDFromBytes(JSONObject(event as Map<*, *>).toString().toByteArray()).toString()
    }
}
