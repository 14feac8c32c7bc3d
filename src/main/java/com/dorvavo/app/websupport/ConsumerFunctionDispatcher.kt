/*
 * Acts as both an RxJava Function and a Consumer around one callback, with kind picking the
 * helper. apply sends kind 0 through the home options mapper and every other kind through
 * invokeParseResponse. accept passes kinds 0 and 1 straight to the callback and routes kind 2,
 * kind 3 and the rest to the home presenter, user info and deeplink helpers.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.helperPackages.extensions.invokeParseResponse
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.websupport.WebSupportHandler

class ConsumerFunctionDispatcher(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * apply and accept read kind separately, so one value can mean different targets. For example,
     * kind 2 parses a response in apply but handles home options results in accept.
     */
    override fun apply(t: Any): Any? =
        when (kind) {
            0 -> HomeActivityPresenter.mapHomeOptionsResult(t, this.callback)
            else -> invokeParseResponse(t, this.callback)
        }

    override fun accept(t: Any?) {
        when (kind) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> HomeActivityPresenter.acceptHomeOptionsResult(t, this.callback)
            3 -> UserInfoManager.invokeRefreshUserInfoResultCallback(t, this.callback)
            else -> WebSupportHandler.invokeDeeplinkSecond(t, this.callback)
        }
    }
}
