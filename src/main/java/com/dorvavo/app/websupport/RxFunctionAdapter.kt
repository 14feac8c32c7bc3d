/*
 * Used as a Consumer, arities 0 and 1 both call the lambda and drop its result, while 2 to 5 route
 * the value and lambda to the banner-deeplink, home-response, merchant-profile and campaign
 * handlers. Used as a Function, arity 0 goes to applyRetryResultMapper and any other to
 * mapDeleteAll. The two switches are independent, so arity 1 means a direct call in accept but
 * delete-all mapping in apply.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.GetWidgetByIdsUseCase
import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.v2.presenter.MerchantProfilePresenter
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.campaign.CampaignManager
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Shared Rx callback; the index picks which wrapped call runs
class RxFunctionAdapter(private val arity: Int, private val body: (Any?) -> Any?) :
    Consumer<Any?>,
    Function<Any?, Any?> {

    override fun accept(value: Any?) {
        // Every arity above 5, not only 6, reaches the SIM-binding handler.
        when (arity) {
            0 -> body(value)
            1 -> body(value)
            2 -> HomeActivityPresenter.acceptBannerDeeplinkResult(value, body)
            3 -> HomeFragmentPresenter.consumeResponse(value, body)
            4 -> MerchantProfilePresenter.invokeSuccess(value, body)
            5 -> CampaignManager.acceptCampaignModel(value, body)
            else -> SimBindingManager.consumeBindingResult(value, body)
        }
    }

    override fun apply(t1: Any): Any {
        return when (arity) {
            0 -> GetWidgetByIdsUseCase.applyRetryResultMapper(t1, body)
            else -> CacheManager.mapDeleteAll(t1, body)
        }
    }

}
