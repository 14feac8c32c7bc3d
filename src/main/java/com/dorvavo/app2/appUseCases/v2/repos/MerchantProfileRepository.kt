/*
 * Returns ApiManager's merchant profile Single as is, leaving subscription, scheduling and error
 * handling to the caller.
 */
package com.dorvavo.app2.appUseCases.v2.repos

import com.dorvavo.app2.appUseCases.v2.models.MerchantProfileResponse
import com.dorvavo.app2.helperPackages.network.ApiManager
import io.reactivex.Single

class MerchantProfileRepository {
    fun fetchMerchantProfile(): Single<MerchantProfileResponse> {
        return ApiManager.fetchMerchantProfile()
    }
}
