/*
 * Renders one announcement row: two Glide images, a heading and two subheadings that collapse when
 * empty. bindView fills these views and wires a click on the row to the static onTapListener. That
 * listener reports an analytics event and then a deeplink event to the widget's listener.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorvavo.widgets.databinding.AnnouncementWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.AnnouncementWidgetData
import com.dorvavo.widgets.utils.EventsConstants
import com.dorvavo.widgets.utils.loadUsingGlide
import com.dorvavo.widgets.utils.setTextOrHide

class AnnouncementWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<AnnouncementWidgetData>(context, attributeSet, defRes, widgetEventListener) {
    val viewBinding: AnnouncementWidgetBinding

    init {
        // The layout is inflated without being attached, so the next line adds its root to this
        // widget explicitly.
        viewBinding = AnnouncementWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()
    }

    override fun bindView(data: AnnouncementWidgetData) {
        viewBinding.leftIv.loadUsingGlide(data.leftImgUrl)
        viewBinding.rightIv.loadUsingGlide(data.rightImgUrl)
        viewBinding.headingTv.text = data.heading
        viewBinding.subHeadingTv.setTextOrHide(data.subHeading)
        viewBinding.rightSubHeadingTv.setTextOrHide(data.rightSubHeading)
        // The lambda captures this data instance, so a later bindView replaces it and clicks then
        // use the new data.
        viewBinding.parentLl.setOnClickListener { onTapListener(data, this, it) }
    }


    companion object {
        @JvmStatic
        fun onTapListener(data: AnnouncementWidgetData, widget: AnnouncementWidget, view: View) = with(widget) {
            // Nothing is sent when deeplink is null. Otherwise the analytics event goes out first,
            // carrying the deeplink as payload_param_1, and the deeplink event follows. If
            // widgetEventListener is null, both calls are skipped.
            data.deeplink?.let {
                widgetEventListener?.onWidgetEvent(
                    WidgetEvent.AnalyticalEvent(
                        "app_home",
                        hashMapOf(
                            "product" to "app_home",
                            EventsConstants.MODULE_EVENTS_PARAM to "announcement_module",
                            EventsConstants.ACTION_EVENTS_PARAM to "click",
                            "payload_param_2" to "announcement",
                            "payload_param_1" to it.toString()
                        )
                    )
                )
                // This comes after the analytics event, so a listener that navigates at once has
                // already received the click report.
                widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(it))
            }
        }
    }
}
