/*
 * Shared compile-time values for the carousel widgets: the default auto-scroll interval, banner
 * aspect ratios, SMS intent extra keys, banner position view types, and the analytics keys and
 * values used when reporting carousel events.
 */
package com.dorvavo.widgets.views

object Constants {
    /**
     * Auto-scroll interval; its unit is not fixed here.
     */
    const val DEFAULT_SCROLL_INTERVAL:Int = 3000

    /**
     * Width-to-height ratios from extra small to large, with the ratio falling as the banner gets
     * taller.
     */
    const val BANNER_RATIO_XS:Float = 4.0.toFloat()
    const val BANNER_RATIO_S:Float = 8.0.toFloat()/3
    const val BANNER_RATIO_M:Float = 1.9277109f
    const val BANNER_RATIO_L:Float = 4.0.toFloat()/3

    const val SMS_BODY:String = "sms_body"
    const val ADDRESS:String = "address"

    const val EXIT_ON_SENT:String = "exit_on_sent"

    const val JIO = "jio"
    const val IDEA = "idea"
    const val VI = "vi"
    const val AIRTEL = "airtel"
    const val BSNL = "bsnl"
    const val MTNL = "mtnl"
    const val VODA = "voda"

    const val KEY_MARKETING_EVENT = "marketing_event"

    /**
     * View types returned by getItemViewType so that the first and last cards can get different
     * outer margins.
     */
    const val FIRST_BANNER = 0
    const val REGULAR_BANNER = 1
    const val LAST_BANNER = 2

    const val EVENTS_NAME = "app_home"


    /**
     * Action names used as analytics values.
     */
    const val EVENTS_ACTION_VIEW = "View"
    const val EVENTS_ACTION_LOAD = "Load"
    const val EVENTS_ACTION_CLICK = "Click"
    const val EVENTS_ACTION_RIGHT_SWIPE = "Right Swipe"
    const val EVENTS_ACTION_LEFT_SWIPE = "Left Swipe"


    const val EVENTS_MODULE = "Carousel"
    const val EVENTS_SCREEN_NAME = "android_home"

    /**
     * Map keys for analytics event payloads.
     */
    const val KEY_SCREEN_NAME = "Screen_Name"
    const val KEY_ELEMENT = "Element"
    const val KEY_MODULE = "Module"
    const val KEY_EVENT_NAME = "Event_Name"
    const val KEY_PAYLOAD_PARAM_ACTION = "Payload_Param_Action"
    const val KEY_PAYLOAD_PARAM_CONTENT = "Payload_Param_Content"

}
