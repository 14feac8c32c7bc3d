/*
 * Holds a lazily created shared repository and a shared bitmap slot, and requests home page data
 * over the network. The request puts session-derived parameters into a query map, builds an API
 * client for a computed base URL, and enqueues the call with one callback wrapping the tagged
 * listener and another wrapping the error callback.
 */
package app.home

import android.graphics.Bitmap
import androidx.collection.d_2
import androidx.collection.x0_2
import com.dorvavo.app.appUseCases.home.api.HomeApi
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.cacherepo.utils.ApiErrorCallback
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import app.callbacks3.ResponseCallback
import app.nach.callbacks.TaggedCallback

class HomeRepository {
    companion object {
        @Volatile
        @JvmField
        var instance: HomeRepository? = null

        @Volatile
        @JvmField
        var cachedBitmap: Bitmap? = null

        @JvmStatic
        fun getInstance(): HomeRepository {
            // Double-checked locking: the unsynchronized check skips the lock once created, and
            // the second check inside prevents two threads both constructing an instance.
            if (instance == null) {
                synchronized(HomeRepository::class.java) {
                    if (instance == null) {
                        instance = HomeRepository()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun fetchHomePageData(listener: TaggedCallback?, errorListener: ApiErrorCallback?) {
            val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
            val responseCallback = ResponseCallback(listener, 1)
            val homeDataCallback = HomeDataCallback(errorListener)

            val map = d_2.i("key", "homepagedata")
            val visa: String = UserSessionHelper.getVisaId()
            // The session visa id and a fixed app version are added to the map alongside the key
            // entry.
            map["visa"] = visa
            map["app_version"] = "7.2.95"
            val url = x0_2.B()
            val call = RetrofitFactory.buildRetrofit(url.toString(), false).create(HomeApi::class.java).fetchHomePageStaticData(map)
            NetworkUtils.enqueueWithListener(call, responseCallback, homeDataCallback)
        }
    }
}
