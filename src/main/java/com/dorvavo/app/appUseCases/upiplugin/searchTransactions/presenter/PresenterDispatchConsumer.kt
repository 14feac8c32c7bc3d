/*
 * Lets one class act as an RxJava Consumer or Function over a callback and a selector. accept
 * sends the value either to the callback or to a helper on a home, OTP, QR, file download or web
 * support class. apply maps the value through one of two helpers.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.helperPackages.managers.qr.QrManager
import com.dorvavo.app2.helperPackages.utils.FileDownloadResponseHandler
import com.dorvavo.app2.websupport.WebSupportHandler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Routes a value to the handler picked by [selector].
class PresenterDispatchConsumer(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    /**
     * Only selector 0 invokes action directly. 6 and every other unlisted number pass to
     * WebSupportHandler.invokePassContactDataDone.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> HomeActivityPresenter.acceptReferralCheckDone(value, action)
            2 -> HomeFragmentPresenter.acceptSuccessResult(value, action)
            3 -> OtpLoginPresenter.forwardOtpLoginSuccess(value, action)
            4 -> QrManager.invokeSuccess(value, action)
            5 -> FileDownloadResponseHandler.acceptNext(value, action)
            else -> WebSupportHandler.invokePassContactDataDone(value, action)
        }
    }

    /**
     * apply checks only for zero. Any nonzero selector, even one chosen for accept, maps the value
     * through WebSupportHandler.sendBitmapToJs2.
     */
    override fun apply(value: Any): Any? {
        return when (selector) {
            0 -> HomeFragmentPresenter.mapSuccessResponse(value, action)
            else -> WebSupportHandler.sendBitmapToJs2(value, action)
        }
    }
}
