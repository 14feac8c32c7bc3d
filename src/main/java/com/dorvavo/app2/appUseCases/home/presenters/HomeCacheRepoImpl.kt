/*
 * Stores and loads one HomeResponse under the fixed key "home_data_tab_cache" via CacheManager,
 * passing a Gson type token so the generic type survives deserialization. Loads mark the result as
 * cached.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType
import com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces.CacheNetworkCallback
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class HomeCacheRepoImpl : HomeCacheRepository {

    /**
     * The anonymous TypeToken subclass keeps HomeResponse's full type at runtime; lazy builds it
     * once and shares it between reads and writes.
     */
    private val dataType: Type by lazy {
        object : TypeToken<HomeResponse>() {}.type
    }

    override fun getCachedData(): HomeResponse? {
        var mCachedData: HomeResponse? = null
        CacheManager.getFromCache(
            "home_data_tab_cache",
            dataType,
            object : CacheNetworkCallback<HomeResponse> {
                override fun onCacheSuccess(data: HomeResponse, type: EDataType) {
                    // The loaded object is flagged as cached before being handed back.
                    data.cachedData = true
                    mCachedData = data
                }

                override fun onCacheFailure(throwable: Throwable?, type: EDataType) {
                    // A cache miss or error is only logged, so getCachedData then yields null.
                    throwable?.logOnFirebase()
                }
            }, true
        )
        // Holds data only if onCacheSuccess ran before getFromCache returned; otherwise null.
        return mCachedData
    }

    override fun saveToCache(data: HomeResponse) {
        CacheManager.saveInCache(
            "home_data_tab_cache",
            data,
            dataType, true
        )
    }

}
