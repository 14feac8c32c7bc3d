// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy

/** A stored event: its id and its JSON. */
data class EventEntity(val eventId: String, val payload: String)
