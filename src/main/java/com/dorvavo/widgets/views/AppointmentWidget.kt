/*
 * Shows a book-appointment button. A click goes to a deeplink when one is given, or else to an
 * analytics event followed by a BookAppointmentEvent. bindView tags the root and sets the click
 * listener, and the static onTapListener reads the widget's listener through with(widget).
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorvavo.widgets.databinding.AppointmentWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.AppointmentWidgetData
import com.dorvavo.widgets.utils.EventsConstants

class AppointmentWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<AppointmentWidgetData>(context, attributeSet, defRes, widgetEventListener) {
    val viewBinding: AppointmentWidgetBinding

    init {
        viewBinding = AppointmentWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()
    }

    override fun bindView(data: AppointmentWidgetData) {
        // The tag is built from the button's current text, so text Book gives PL_Book. The bound
        // data plays no part in the tag.
        viewBinding.root.tag = "PL_${viewBinding.btnAppointment.text}"
        viewBinding.btnAppointment.setOnClickListener { onTapListener(data, this, it) }
    }

    companion object {
        @JvmStatic
        fun onTapListener(data: AppointmentWidgetData, widget: AppointmentWidget, view: View) = with(widget) {
            // A non-empty deeplink sends only the deeplink event, with no analytics.
            if (!data.deeplink.isNullOrEmpty()) {
                widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(data.deeplink))
            } else {
                // This branch runs for null or empty deeplinks, so payload_param_1 is either the
                // string null or an empty string.
                widgetEventListener?.onWidgetEvent(
                    WidgetEvent.AnalyticalEvent(
                        "app_home",
                        hashMapOf(
                            "product" to "app_home",
                            EventsConstants.MODULE_EVENTS_PARAM to "appt",
                            EventsConstants.ACTION_EVENTS_PARAM to "click",
                            "payload_param_1" to data.deeplink.toString()
                        )
                    )
                )
                // This is sent after the analytics event, leaving booking to the listener.
                widgetEventListener?.onWidgetEvent(WidgetEvent.BookAppointmentEvent)
            }
        }
    }
}
