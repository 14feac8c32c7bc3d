/*
 * Keeps one shared in-memory map of web routes, filled from the cached routing.json entry and
 * refreshed from the API. fetchRoutes answers at once from memory or cache and then refreshes in
 * the background without callbacks. Only when neither memory nor cache has data does the caller
 * wait on the network. isOwnPage reads the same map.
 */
package com.dorvavo.app2.helperPackages.managers.routing

import android.annotation.SuppressLint
import android.net.Uri

import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType
import com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces.CacheNetworkCallback
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.google.gson.reflect.TypeToken

import java.util.HashMap

object WebRoutingManager {

    var webRoutes: HashMap<String, WebRoutePath> = HashMap()
        private set

    /**
     * The same TypeToken type is passed to both cache reads and writes so Gson can handle the
     * generic map.
     */
    private val mType = object : TypeToken<HashMap<String, WebRoutePath>>() {}.type

    /**
     * @param onSuccess Receives the map of all web routes.
     */
    fun fetchRoutes(
        onSuccess: ((HashMap<String, WebRoutePath>) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        if (webRoutes.isNotEmpty()) {
            onSuccess?.invoke(webRoutes)
            // This refresh passes no callbacks, so the caller is answered only once and a later
            // network failure stays silent.
            fetchRoutingFromApi(null, null)
        } else {
            fetchRoutingFromCache(onSuccess, onError)
        }
    }

    private fun fetchRoutingFromCache(
        onSuccess: ((HashMap<String, WebRoutePath>) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        CacheManager.getFromCache("routing.json", mType,
            object : CacheNetworkCallback<HashMap<String, WebRoutePath>> {
                override fun onCacheFailure(throwable: Throwable?, type: EDataType) {
                    // On a cache failure the caller's callbacks pass to the network request, so
                    // onError fires only if that fails too.
                    fetchRoutingFromApi(onSuccess, onError)
                }

                override fun onCacheSuccess(data: HashMap<String, WebRoutePath>, type: EDataType) {
                    webRoutes = data
                    onSuccess?.invoke(webRoutes)
                    fetchRoutingFromApi(null, null)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun fetchRoutingFromApi(
        onSuccess: ((HashMap<String, WebRoutePath>) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        ApiManager.webRouting.ioToMain().subscribe({ it: WebRoutesResponse ->
            it.routesMap?.let {
                webRoutes = it
                CacheManager.saveInCache("routing.json", it, mType)
            }
            onSuccess?.invoke(webRoutes)
        }, {
            onError?.invoke()
        })
    }

    /**
     * The app's own pages are those on the scheme and host of a route that is not an external
     * link: only they get the native support bridge and the page permissions. Case is ignored;
     * port and path do not matter.
     */
    @JvmStatic
    fun isOwnPage(url: Uri?): Boolean = url?.host != null && webRoutes.values.any {
        val own = Uri.parse(it.url ?: "")
        !it.isExternalLink && url.scheme.equals(own.scheme, true) && url.host.equals(own.host, true)
    }

    /**
     * Both helpers just call action with value and return its result; they differ only in name.
     */
    @JvmStatic fun invokeSuccessConsumer(value: Any?, action: (Any?) -> Any?) = action(value)
    @JvmStatic fun invokeErrorConsumer(value: Any?, action: (Any?) -> Any?) = action(value)
}
