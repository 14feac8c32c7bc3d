/*
 * Pairs a selector with a callback as an RxJava Consumer. accept either runs the callback on the
 * value or hands both to a HomeFragmentPresenter, GrantPermissionsActivity, OtpLoginPresenter or
 * BpNetworkReceiver helper, as the selector set at construction decides.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.activities.GrantPermissionsActivity
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver
import io.reactivex.functions.Consumer

// Routes a value to the handler picked by [selector].
class PermissionGrantConsumer(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?> {
    /**
     * Only 0 to 5 are matched explicitly. Because of that, 6, 42 and -1 all run the value through
     * BpNetworkReceiver.runAsyncWithCallback.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> action.invoke(value)
            2 -> action.invoke(value)
            3 -> HomeFragmentPresenter.acceptGrantResult(value, action)
            4 -> GrantPermissionsActivity.acceptResult(value, action)
            5 -> OtpLoginPresenter.forwardResendOtpFailure(value, action)
            else -> BpNetworkReceiver.runAsyncWithCallback(value, action)
        }
    }
}
