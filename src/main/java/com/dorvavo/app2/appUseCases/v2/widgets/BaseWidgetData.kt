/*
 * Parcelable base for widget data that maps a numeric widget id onto a WidgetType once, during
 * construction. Subclasses pass their own id up as baseWidgetId, and callers then read widgetType
 * as a plain property.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import android.os.Parcelable

import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseWidgetData(val baseWidgetId: Int): Parcelable{
    /**
     * Resolved once in the initializer and stored. Branches are checked top to bottom against each
     * enum entry's type, and the first match wins. Any id without a branch maps to UNKNOWN. For
     * example, an id equal to WidgetType.GRID_WIDGET.type yields GRID_WIDGET, while an unlisted id
     * yields UNKNOWN. Parcelize writes only primary-constructor properties, so widgetType is
     * derived again from baseWidgetId when an instance is recreated from a Parcel.
     */
    val widgetType : WidgetType =
        when (baseWidgetId) {
            WidgetType.MY_QR_WIDGET.type -> {
                WidgetType.MY_QR_WIDGET
            }
            WidgetType.BHARAT_PE_PROTECT_WIDGET.type -> {
                WidgetType.BHARAT_PE_PROTECT_WIDGET
            }
            WidgetType.LOYALTY_WIDGET.type -> {
                WidgetType.LOYALTY_WIDGET
            }
            WidgetType.LIST_WIDGET.type -> {
                WidgetType.LIST_WIDGET
            }
            WidgetType.GRID_WIDGET.type -> {
                WidgetType.GRID_WIDGET
            }
            WidgetType.FOOTER_WIDGET.type -> {
                WidgetType.FOOTER_WIDGET
            }
            WidgetType.IMAGE.type -> {
                WidgetType.IMAGE
            }
            WidgetType.HORIZONTAL_LIST_WIDGET.type -> {
                WidgetType.HORIZONTAL_LIST_WIDGET
            }
            WidgetType.HORIZONTAL_SPLIT_TEXT_IMAGE.type -> {
                WidgetType.HORIZONTAL_SPLIT_TEXT_IMAGE
            }
            WidgetType.CAROUSEL_WIDGET.type -> {
                WidgetType.CAROUSEL_WIDGET
            }
            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type -> {
                WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET
            }
            WidgetType.CROSS_SELL_HERO_WIDGET.type -> {
                WidgetType.CROSS_SELL_HERO_WIDGET
            }
            WidgetType.ADS_PLAIN_ICON_TEXT.type -> {
                WidgetType.ADS_PLAIN_ICON_TEXT
            }
            WidgetType.PERSONALISED_WIDGET_V2.type -> {
                WidgetType.PERSONALISED_WIDGET_V2
            }
            WidgetType.EMPTY_VIEW.type -> {
                WidgetType.EMPTY_VIEW
            }
            WidgetType.PLOTLINE_WIDGET.type -> {
                WidgetType.PLOTLINE_WIDGET
            }
            else -> {
                WidgetType.UNKNOWN
            }
        }
}
