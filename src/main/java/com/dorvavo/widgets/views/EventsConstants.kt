/*
 * Holds fixed string values as compile-time constants: event names, actions, screen names, a
 * product, a marketing flag, an event source and a module.
 */
package com.dorvavo.widgets.views

object EventsConstants {
    const val EVENTS_NAME = "app_home"
    const val EVENT_NAME_LOANS = "loans"
    const val ACTION_LOADED = "loaded"
    const val ACTION_CLICKED = "clicked"
    const val SCREEN_ONBOARDING = "onboarding"
    const val SCREEN_ENROLLED = "enrolled"
    const val PRODUCT_RTE = "rte"
    const val MARKETING_EVENT_YES = "yes"
    const val EVENT_SOURCE_ANDROID = "android"
    const val MODULE_BANNER = "banner"
}
