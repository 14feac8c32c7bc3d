/*
 * Lists twenty-one sub-widget kinds as plain constants with no fields. UNKNOWN sits at ordinal 12
 * rather than last, so appending or reordering constants shifts any ordinal-based mapping.
 */
package com.dorvavo.app2.appUseCases.v2.beans

enum class SubWidgetTypeBean {
    GRID_G0,
    ICON_WITH_TEXT_VERTICAL,
    ICON_WITH_TEXT_VERTICAL_BN,
    IMAGE,
    REWARD_HUB,
    LIST_L0,
    EMPTY_VIEW,
    BANNER,
    STORY,
    CROSS_SELL_FEATURE_WIDGET,
    CROSS_SELL_COMPANION_WIDGET,
    CROSS_SELL_FANTASTIC_FOUR_WIDGET,
    UNKNOWN,
    PERSONALISED_WIDGET_V1,
    PERSONALISED_WIDGET_V2,
    PERSONALISED_WIDGET_V3,
    CROSS_SELL_HERO,
    CRITICAL_MESSAGE,
    CAROUSEL_INFORMATION,
    CAROUSEL_INFORMATION_ASSEST,
    PLOTLINE_WIDGET
}
