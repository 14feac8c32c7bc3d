/*
 * Lists the widget kinds, including an UNKNOWN constant among them.
 */
package com.dorvavo.app2.appUseCases.v2.beans

/**
 * Declaration order fixes each constant's ordinal, so inserting or reordering constants changes
 * the ordinals of those after it.
 */
enum class WidgetTypeBean {
    TOOLBAR,
    HORIZONTAL_SPLIT_TEXT_IMAGE,
    TEXT,
    IMAGE_DIVIDER,
    GRID,
    CROSS_SELL_HERO,
    CAROUSEL_E_T_E,
    CAROUSEL_SNAP,
    FOOTER,
    REWARD_HUB,
    VERTICAL_LIST,
    HORIZONTAL_LIST,
    FLOATING,
    ADS_PLAIN_ICON_TEXT,
    UNKNOWN,
    PERSONALISED_WIDGET_V2,
    STAFF_VIEW_ASSET,
    PLOTLINE_WIDGET
}
