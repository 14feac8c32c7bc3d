package com.dorvavo.app2.websupport

/**
 * Tells the host screen, on the UI thread, to show or hide its header with the page's title.
 */
internal class SubscribeHeader(
    private val handler: WebSupportHandler,
    private val subscribe: Boolean,
    private val headerTitle: String?,
) : Runnable {
    override fun run() {
        handler.webSupportEventListener?.onWebSupport(WebSupportEvent.WebViewHeader(subscribe, headerTitle))
    }
}
