/*
 * Combines a selector and a callback into an object that is both an RxJava Consumer and a
 * Predicate. accept branches on the selector to call the callback or a camera, presenter or
 * routing helper. test ignores the selector and always asks PermissionsManager.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter

import com.dorvavo.app.helperPackages.camera.BPCameraActivity
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// Routes a value to the handler picked by [selector].
class PermissionRoutingDispatcher(
    @JvmField val selector: Int,
    @JvmField val action: (Any?) -> Any?
) : Consumer<Any?>, Predicate<Any?> {
    /**
     * Selectors 0, 2, 3 and 4 call action directly. 7 and any unlisted number reach
     * WebRoutingManager.invokeSuccessConsumer.
     */
    override fun accept(value: Any?) {
        when (selector) {
            0 -> action.invoke(value)
            1 -> BPCameraActivity.invokeFunction(value, action)
            2 -> {
                val errorMessage = NetworkUtils.genericErrorMessage
                action.invoke(value)
            }
            3 -> action.invoke(value)
            4 -> action.invoke(value)
            5 -> HomeFragmentPresenter.acceptRoutingSuccess(value, action)
            6 -> OtpLoginPresenter.forwardVerifyOtpSuccess(value, action)
            else -> WebRoutingManager.invokeSuccessConsumer(value, action)
        }
    }

    /**
     * The Boolean comes wholly from PermissionsManager.testPredicate given the value and action.
     * Because of that, instances with different selectors filter identically.
     */
    override fun test(value: Any): Boolean {
        return PermissionsManager.testPredicate(value, action)
    }
}
