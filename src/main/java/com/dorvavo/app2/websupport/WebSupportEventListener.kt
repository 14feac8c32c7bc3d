/*
 * Single-method callback through which a WebSupportEvent is delivered to its handler.
 */
package com.dorvavo.app2.websupport

interface WebSupportEventListener {
    fun onWebSupport(eventType: WebSupportEvent)
}
