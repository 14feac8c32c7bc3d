/*
 * Models the sub-widget items that a widget can hold, as one sealed hierarchy of immutable-shaped
 * data classes plus a single empty placeholder. Each subtype carries its own content fields (text,
 * assets, backgrounds, calls to action, click targets) and passes its type tag, click event and
 * optional dynamic view up to the base constructor. Because the base is sealed, code that switches
 * on the subtype can cover every case and read the shared subWidgetType without casting.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.CtaBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/**
 * The base keeps the click event privately and never stores dynamicView as a property, so each
 * subtype exposes its own dynamicView field instead.
 */
sealed class BaseSubWidgetBean(
    open val subWidgetType: SubWidgetTypeBean,
    private val baseEvent: WidgetClickEvent,
    dynamicView: DynamicViewTypeBean?
) {
    /**
     * InformationItemBean and CriticalMessageBean have identical fields, so only the class itself
     * tells them apart when a branch picks how to render.
     */
    data class InformationItemBean(
        val dynamicView: DynamicViewTypeBean?,
        override val subWidgetType: SubWidgetTypeBean,
        var event: WidgetClickEvent,
        val header: TextBean?,
        val body: TextBean?,
        val background: BackgroundBean?,
        val cta: CtaBean?,
        val icon: AssetBean?,
    ) :
        BaseSubWidgetBean(subWidgetType, event, dynamicView)

    data class CriticalMessageBean(
        val dynamicView: DynamicViewTypeBean?,
        override val subWidgetType: SubWidgetTypeBean,
        var event: WidgetClickEvent,
        val header: TextBean?,
        val body: TextBean?,
        val background: BackgroundBean?,
        val cta: CtaBean?,
        val icon: AssetBean?,
    ) :
        BaseSubWidgetBean(subWidgetType, event,  dynamicView)

    data class BannerItemBean(
        val dynamicView: DynamicViewTypeBean?,
        override val subWidgetType: SubWidgetTypeBean,
        var event: WidgetClickEvent,
        val image: String,
        val deepLink: OnClickActionBean?
    ) :
        BaseSubWidgetBean(subWidgetType, event, dynamicView)

    /**
     * Unlike BannerItemBean, the click target here is non-null, so every horizontal scroll item
     * must have one.
     */
    data class HorizontalScrollItemBean(
        val dynamicView: DynamicViewTypeBean?,
        override val subWidgetType: SubWidgetTypeBean,
        var event: WidgetClickEvent,
        val image: String,
        val deepLink: OnClickActionBean,
    ) :
        BaseSubWidgetBean(subWidgetType, event,  dynamicView)

    data class StoryItemBean(
        val dynamicView: DynamicViewTypeBean?,
        override val subWidgetType: SubWidgetTypeBean,
        var event: WidgetClickEvent,
        val image: String,
        val testimonial: TextBean,
        val userName: TextBean,
        val userLocation: TextBean?,
        val userImage: String,
        val deepLink: OnClickActionBean?,
        val background: BackgroundBean?
    ) :
        BaseSubWidgetBean(subWidgetType, event, dynamicView)

    data class StaffViewAdoptionMessage(
        val dynamicView: DynamicViewTypeBean?,
        override val subWidgetType: SubWidgetTypeBean,
        val title: TextBean?,
        val event: WidgetClickEvent,
        val subtitle: TextBean?,
        val cta: CtaBean?,
        val background: BackgroundBean?,
        val asset: AssetBean?
    ) : BaseSubWidgetBean(subWidgetType, event, dynamicView)

    data class TextImageGridItemBean(
        val dynamicView: DynamicViewTypeBean?,
        val widgetType: SubWidgetTypeBean,
        var event: WidgetClickEvent,
        val asset: AssetBean?,
        val label: TextBean?,
        val subLabel: TextBean?,
        val deeplink: OnClickActionBean?,
        val background: BackgroundBean?,
    ) : BaseSubWidgetBean(widgetType, event,  dynamicView)

    /**
     * A single shared instance tagged EMPTY_VIEW, with a freshly built default click event and no
     * dynamic view.
     */
    object EmptyView : BaseSubWidgetBean(SubWidgetTypeBean.EMPTY_VIEW, WidgetClickEvent(), null)

}
