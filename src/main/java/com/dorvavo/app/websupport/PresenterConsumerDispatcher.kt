/*
 * An RxJava Function and Consumer around one callback, keyed by kind. apply sends kind 0 through
 * invokeParseResponseSingle and any other kind through the QR response mapper. accept passes kind
 * 0 to the callback directly and sends kinds 1 to 3 to the banner deeplink, home refresh and
 * merchant profile error handlers. Every other kind goes to the user info fetch result handler.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.v2.presenter.MerchantProfilePresenter
import com.dorvavo.app2.helperPackages.extensions.invokeParseResponseSingle
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.network.QrCodeAppWidgetHelper

class PresenterConsumerDispatcher(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any): Any? =
        when (kind) {
            0 -> invokeParseResponseSingle(t, this.callback)
            else -> QrCodeAppWidgetHelper.mapQrResponse(t, this.callback)
        }

    /**
     * Here only kind 0 reaches the callback directly, unlike the other dispatchers, where kind 1
     * does as well.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> callback(t)
            1 -> HomeActivityPresenter.acceptBannerDeeplinkCached(t, this.callback)
            2 -> HomeFragmentPresenter.acceptHomeRefreshResult(t, this.callback)
            3 -> MerchantProfilePresenter.invokeError(t, this.callback)
            else -> UserInfoManager.invokeFetchUserInfoResultCallback(t, this.callback)
        }
    }
}
