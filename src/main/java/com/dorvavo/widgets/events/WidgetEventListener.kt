/*
 * Single callback through which widgets deliver each WidgetEvent to a receiver.
 */
package com.dorvavo.widgets.events

interface WidgetEventListener {
    fun onWidgetEvent(event: WidgetEvent)
}
