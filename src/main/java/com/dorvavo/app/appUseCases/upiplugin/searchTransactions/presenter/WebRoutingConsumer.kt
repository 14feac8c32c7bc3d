/*
 * Joins a selector and a callback as an RxJava Consumer. accept calls the callback directly or
 * forwards value and callback to a HomeFragmentPresenter, OtpLoginPresenter or WebRoutingManager
 * helper, as the selector picks.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import io.reactivex.functions.Consumer

// Routes a value to the handler picked by [selector].
class WebRoutingConsumer(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?> {
    /**
     * Selectors 0 to 3 run action directly. 7, or any number outside 0 to 6, reaches
     * WebRoutingManager.invokeErrorConsumer.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> {
                val errorMessage = NetworkUtils.genericErrorMessage
                action.invoke(value)
            }
            2 -> action.invoke(value)
            3 -> action.invoke(value)
            4 -> HomeFragmentPresenter.acceptRoutingError(value, action)
            5 -> HomeFragmentPresenter.acceptSecondaryError(value, action)
            6 -> OtpLoginPresenter.forwardVerifyOtpFailure(value, action)
            else -> WebRoutingManager.invokeErrorConsumer(value, action)
        }
    }
}
