/*
 * Binds an integer selector and a callback into an object usable as an RxJava Consumer or
 * Function. accept forwards the value either to action or to a helper on a presenter, activity or
 * manager. apply always calls action and casts its result.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.helperPackages.camera.CameraActivity
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager
import java.io.File
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Routes a value to the handler picked by [selector].
class CameraFileMapper(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> HomeFragmentPresenter.acceptFileResult(value, action)
            2 -> HomeFragmentPresenter.acceptFileError(value, action)
            3 -> OtpLoginPresenter.forwardRequestOtpFailure(value, action)
            4 -> CameraActivity.dispatchConsumer(value, action)
            else -> SimBindingManager.acceptSimBindingResult(value, action)
        }
    }

    /**
     * Selector 0 casts the result to String and every other selector casts it to File. A result of
     * another type, null included, makes the cast throw inside the stream.
     */
    override fun apply(value: Any): Any? {
        return when (selector) {
            0 -> action.invoke(value) as String
            else -> action.invoke(value) as File
        }
    }
}
