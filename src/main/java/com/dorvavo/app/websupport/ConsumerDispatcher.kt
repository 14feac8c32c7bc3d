/*
 * Adapts one callback into an RxJava Consumer, with kind deciding the route for each item. Kinds 0
 * and 1 go straight to the callback. Kinds 2 to 4 go to a presenter, user info or web support
 * static method along with the callback, and any higher kind goes to the web error handler.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.websupport.WebSupportHandler

class ConsumerDispatcher(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> HomeFragmentPresenter.acceptHomeDataResult(t, this.callback)
            3 -> UserInfoManager.invokeUserInfoErrorCallback(t, this.callback)
            4 -> WebSupportHandler.invokeWebResultCallback(t, this.callback)
            else -> WebSupportHandler.invokeWebErrorCallback(t, this.callback)
        }
    }
}
