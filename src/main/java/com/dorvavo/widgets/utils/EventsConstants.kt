/*
 * These are analytics parameter keys, used as map keys in the click events that widgets send.
 */
package com.dorvavo.widgets.utils

object EventsConstants {
    const val EVENT_NAME_EVENTS_PARAM = "event_name"
    const val MODULE_EVENTS_PARAM = "module"
    const val ACTION_EVENTS_PARAM = "action"
}
