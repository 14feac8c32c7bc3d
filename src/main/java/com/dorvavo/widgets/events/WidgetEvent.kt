/*
 * Sealed set of events that widgets report to a WidgetEventListener. A when over WidgetEvent can
 * cover every case without else.
 */
package com.dorvavo.widgets.events

import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import java.util.HashMap

sealed class WidgetEvent {

    data class DeeplinkEvent(val deeplink: String?): WidgetEvent()
    /**
     * eventParam is a var, so its map can be replaced after the event is created.
     */
    data class AnalyticalEvent(val eventName: String, var eventParam: HashMap<String, Any>? = null): WidgetEvent()
    data class DailyOnDemandSettlementEvent(val type: String, val value: Boolean, val state: DailyOnDemandSettlementData): WidgetEvent()
    object BookAppointmentEvent : WidgetEvent()
    data class EasyLoansConsumed(
        val client: String,
        val iframeBanner: String
    ) : WidgetEvent()
    object SoftUpdate : WidgetEvent()
}
