/*
 * Passes home screen requests straight to ApiManager, returning each RxJava Single unchanged, so
 * subscribing, scheduling and error handling all rest with the caller.
 */
package com.dorvavo.app2.appUseCases.v2.repos

import com.dorvavo.app2.appUseCases.v2.api.ApiV2Response
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.helperPackages.network.ApiManager
import io.reactivex.Single

class HomeV2Repository {
    fun fetchHomeDetails(): Single<HomeResponse> {
        return ApiManager.fetchHomeDetails()
    }

    /**
     * ids goes through as one String, untouched, in whatever form ApiManager.widgetByIds expects.
     */
    fun getWidgetByIds(ids: String): Single<ApiV2Response<List<SubWidgetModel>>> {
        return ApiManager.widgetByIds(ids)
    }
}
