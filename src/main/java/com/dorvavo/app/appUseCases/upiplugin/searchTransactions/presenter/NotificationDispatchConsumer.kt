/*
 * Wraps a callback with an integer selector as an RxJava Consumer. accept uses the selector to
 * choose between calling the callback and passing value and callback to a helper on
 * HomeFragmentPresenter, CleverTapNotificationActivity, ReferralPresenter, BpNetworkReceiver or
 * WebSupportHandler.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app.helperPackages.sms.api.SmsSyncApi
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.notification.activity.CleverTapNotificationActivity
import com.dorvavo.app2.appUseCases.onboarding.presenters.ReferralPresenter
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver
import com.dorvavo.app2.websupport.WebSupportHandler
import app.sms.sync.SmsSyncManager
import io.reactivex.functions.Consumer

// Routes a value to the handler picked by [selector].
class NotificationDispatchConsumer(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?> {
    /**
     * Selectors 0 to 4 all end in a direct call to action, and 5 through 9 each have their own
     * helper. 10, or any other unlisted number including negatives, falls to
     * changeFullscreenNotificationStateAction2.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> {
                val smsSyncApi: SmsSyncApi = SmsSyncManager.smsSyncApi
                action.invoke(value)
            }
            2 -> action.invoke(value)
            3 -> action.invoke(value)
            4 -> action.invoke(value)
            5 -> HomeFragmentPresenter.acceptNotificationEvent(value, action)
            6 -> CleverTapNotificationActivity.relayToCallback(value, action)
            7 -> ReferralPresenter.invokeSecondLambda(value, action)
            8 -> BpNetworkReceiver.runOnUiWithCallback(value, action)
            9 -> WebSupportHandler.invokeOnActivityResult(value, action)
            else -> WebSupportHandler.changeFullscreenNotificationStateAction2(value, action)
        }
    }
}
