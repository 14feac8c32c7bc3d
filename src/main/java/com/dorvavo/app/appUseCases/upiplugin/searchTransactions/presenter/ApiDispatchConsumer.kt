/*
 * Wraps one callback and an integer selector so a single object can act as an RxJava Consumer or
 * Function. Both accept and apply branch on the selector fixed at construction: they either call
 * the callback or pass value and callback to a helper on another class.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.helperPackages.extensions.invokeParseDynamicWidgetResponse
import com.dorvavo.app2.helperPackages.managers.qr.QrManager
import com.dorvavo.app2.helperPackages.utils.FileDownloadResponseHandler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Routes a value to the handler picked by [selector].
class ApiDispatchConsumer(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    /**
     * Selectors 0 to 2 pass the value straight to action. Any other number, negatives included,
     * reaches a helper, so 7 and -1 both end in FileDownloadResponseHandler.acceptError.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> action.invoke(value)
            2 -> action.invoke(value)
            3 -> OtpLoginPresenter.forwardOtpLoginFailure(value, action)
            4 -> QrManager.invokeFailure(value, action)
            else -> FileDownloadResponseHandler.acceptError(value, action)
        }
    }

    /**
     * apply only tells zero apart from the rest. 0 maps through HomeFragmentPresenter, and every
     * other selector parses the value with invokeParseDynamicWidgetResponse.
     */
    override fun apply(value: Any): Any? {
        return when (selector) {
            0 -> HomeFragmentPresenter.mapApiResponse(value, action)
            else -> value.invokeParseDynamicWidgetResponse(action)
        }
    }
}
