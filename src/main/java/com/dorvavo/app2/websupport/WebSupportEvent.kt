/*
 * Closed event hierarchy whose one subtype carries header visibility and an optional heading.
 */
package com.dorvavo.app2.websupport

sealed class WebSupportEvent {
    data class WebViewHeader(val isVisible: Boolean, val heading: String?) :
        WebSupportEvent()
}
