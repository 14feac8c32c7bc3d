/*
 * An RxJava Consumer that routes each item by kind. Kind 0 calls the callback directly, and kinds
 * 1 and 2 go to the error handlers of the home activity and home fragment presenters. Kind 3 and
 * every other kind go to two WebSupportHandler helpers, with the callback passed along.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.websupport.WebSupportHandler

class HomeConsumerDispatcher(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> callback(t)
            1 -> HomeActivityPresenter.acceptHomeOptionsError(t, this.callback)
            2 -> HomeFragmentPresenter.acceptHomeDataError(t, this.callback)
            3 -> WebSupportHandler.invokeSendBitmapToJs(t, this.callback)
            else -> WebSupportHandler.shareScreenshot(t, this.callback)
        }
    }
}
