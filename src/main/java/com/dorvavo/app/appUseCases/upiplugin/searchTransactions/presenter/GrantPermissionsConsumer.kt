/*
 * Holds a selector and a callback as an RxJava Consumer. accept uses the selector fixed at
 * construction to choose between calling the callback itself and passing value and callback to a
 * presenter or activity helper.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.activities.GrantPermissionsActivity
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import io.reactivex.functions.Consumer

// Routes a value to the handler picked by [selector].
class GrantPermissionsConsumer(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?> {
    /**
     * Selectors 0 to 3 call action directly. 6 and any number outside 0 to 5 go to
     * OtpLoginPresenter.forwardRequestOtpSuccess.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> action.invoke(value)
            2 -> action.invoke(value)
            3 -> action.invoke(value)
            4 -> HomeFragmentPresenter.acceptGrantError(value, action)
            5 -> GrantPermissionsActivity.acceptError(value, action)
            else -> OtpLoginPresenter.forwardRequestOtpSuccess(value, action)
        }
    }
}
