/*
 * Binds FooterWidgetData onto a FooterWidget. On every bind it records the view event with
 * AnalyticsManager and sizes the widget to full width. It also zeroes the root margins for
 * footer-type items, loads the banner and sets a root click listener that passes the deep link on.
 */
package com.dorvavo.app2.appUseCases.widgets.footer

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class FooterWidgetViewHolder(private val footerWidget: FooterWidget) :
    BaseViewHolder<Any>(footerWidget) {

    companion object {
        private const val TAG = "BannerWidgetFirstViewHo"
    }

    /**
     * Null view and element ids are sent as empty strings under view_id and element_id.
     */
    private fun sendViewEvent(event: WidgetClickEvent) {
        AnalyticsManager.recordEventWithParams(
            event.eventName,
            hashMapOf(
                Pair("view_id", event.viewId.orEmpty()),
                Pair("element_id", event.elementId.orEmpty())
            )
        )
    }

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        // The cast throws ClassCastException for any item that is not FooterWidgetData.
        item as FooterWidgetData

        // This runs on every bind, so rebinding a recycled view records the view event again.
        sendViewEvent(item.viewEvent)

        footerWidget.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // widgetType is read from the base data. Only FOOTER_WIDGET items have their margins reset
        // to zero, and other items keep the margins they already have.
        if (item.widgetType == WidgetType.FOOTER_WIDGET) {
            footerWidget.setRootMargins()
        }

        footerWidget.setBanner(item.bannerImage)

        with(UiUtils) { footerWidget.getWidgetBinding().root.setClickDelayListener {
            // With no deep link the lambda returns early and the callback is never called.
            onViewClick.invoke(item.deepLink ?: return@setClickDelayListener)
        } }
    }

}
