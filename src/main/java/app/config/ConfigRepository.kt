/*
 * Holds the app's backend config and route table in shared mutable fields that other code reads
 * directly. fetchConfig and fetchRoutes each build a Retrofit client for a named URL and enqueue
 * one request. A successful response replaces the field before the caller's success runnable runs,
 * and any other outcome runs only the failure runnable. loadRoutes first serves routes from memory
 * or from the routing.json file cache, then refreshes them from the network, and fetched routes
 * are written back to that cache.
 */
package app.config

import android.net.Uri
import app.cache.ErrorCategory
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.bpconfig.api.BPConfigApi
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseRoutes
import com.dorvavo.app.helperPackages.cacherepo.utils.CapturedArgsCallback
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import api.callback.ResultCallback
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import retrofit2.Response

/** Cache for Backend Service App Configs */
object ConfigRepository {
  /**
   * Stays null until fetchConfig succeeds or onConfigLoaded runs; getPageLimit falls back to its
   * default while it is null.
   */
  @JvmField
  var config: BPConfigModel? = null

  /**
   * Set by fetchRoutes or, from the file cache, by RoutesCallback; isOwnPage returns false while
   * it is null.
   */
  @JvmField
  var routes: ResponseRoutes? = null

  /**
   * The app's own pages are those on the scheme and host of a route that is not an external link:
   * only they get the native bridge and the page permissions. Case is ignored; port and path do
   * not matter.
   */
  @JvmStatic
  fun isOwnPage(url: Uri?): Boolean = url?.host != null && routes?.routesMap?.values?.any {
    // Each route URL is parsed again on every call; a route url without a host parses to a null
    // host, which never equals the page's host.
    val own = Uri.parse(it.url)
    !it.isExternalLink && url.scheme.equals(own.scheme, true) && url.host.equals(own.host, true)
  } == true

  /**
   * config takes the body before onSuccess runs, so the callback already sees the new value. A
   * transport error is logged when present, and then onFailure runs.
   */
  @JvmStatic
  fun fetchConfig(onSuccess: Runnable?, onFailure: Runnable?) {
    val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
    val success = object : ResultCallback<Response<BPConfigModel>> {
      override fun onResult(result: Response<BPConfigModel>) {
        if (ResponseUtils.isSuccessful(result)) {
          config = result.body()
          onSuccess?.run()
        } else {
          onFailure?.run()
        }
      }
    }
    val failure = object : ErrorCallback<Any?> {
      override fun onErrorResponse(error: Throwable?) {
        error?.let {
          HelperUtils.logException(it)
        }
        onFailure?.run()
      }
    }
    // The base URL is the CONFIG entry from ApiUrls, parsed as a Uri and turned back into a
    // string.
    val retrofit = RetrofitFactory.buildRetrofit(
      Uri.parse(ApiUrls.getUrl("CONFIG")).toString(),
      false,
    )
    NetworkUtils.enqueueWithListener(
      retrofit.create(BPConfigApi::class.java).fetchBPConfigs(),
      success,
      failure,
    )
  }

  @JvmStatic
  fun loadRoutes(onLoad: Runnable?, onFailure: Runnable?) {
    // With routes already in memory the caller proceeds at once, and a refresh runs with no
    // callbacks, so its result only replaces routes and the cache file.
    if (routes != null) {
      onLoad?.run()
      fetchRoutes(null, null)
    } else {
      // Otherwise routing.json is read asynchronously. RoutesCallback either installs the cached
      // routes and then refreshes, or fetches with the caller's runnables.
      FileCache
        .readCacheAsync(
          "routing.json",
          ResponseRoutes::class.java,
          CapturedArgsCallback(
            RoutesCallback(onLoad, onFailure),
            ResponseRoutes::class.java,
          ),
        )
    }
  }

  /**
   * Unlike fetchConfig, this does not log transport errors. routes is set and onLoad runs before
   * routing.json is written, and a null body skips the write.
   */
  fun fetchRoutes(onLoad: Runnable?, onFailure: Runnable?) {
    val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
    val success = object : ResultCallback<Response<ResponseRoutes>> {
      override fun onResult(result: Response<ResponseRoutes>) {
        if (ResponseUtils.isSuccessful(result)) {
          routes = result.body()
          onLoad?.run()
          routes?.let {
            FileCache.writeCacheAsync(it, "routing.json")
          }
        } else {
          onFailure?.run()
        }
      }
    }
    val failure = object : ErrorCallback<Any?> {
      override fun onErrorResponse(error: Throwable?) {
        onFailure?.run()
      }
    }
    val retrofit = RetrofitFactory.buildRetrofit(
      Uri.parse(ApiUrls.getUrl("ROUTING")).toString(),
      false,
    )
    NetworkUtils.enqueueWithListener(
      retrofit.create(BPConfigApi::class.java).getRouting(),
      success,
      failure,
    )
  }

  /**
   * A config delivered from the API or the cache becomes the one the app reads.
   */
  fun onConfigLoaded(model: BPConfigModel, category: ErrorCategory) {
    // category is not consulted, so a config from any source replaces the current one.
    config = model
  }

  /**
   * Falls back to 50 when config, its page config or the limit is null.
   */
  fun getPageLimit(): Int = config?.pageConfig?.pageLimit ?: 50
}
