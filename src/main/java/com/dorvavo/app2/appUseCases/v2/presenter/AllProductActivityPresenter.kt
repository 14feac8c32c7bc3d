/*
 * Loads the all-products list and exposes it as a StateFlow of UiState by combining a cache with a
 * network fetch. fetchAllProducts runs in the lifecycle scope on the IO dispatcher. It first tries
 * to preload cached data and then calls the repository. A network success is cached under the same
 * key and Gson Type used for reading, then published. A network error falls back to the cache, and
 * the state becomes Error only if that also fails.
 */
package com.dorvavo.app2.appUseCases.v2.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorvavo.app2.appUseCases.v2.api.ResponseState
import com.dorvavo.app2.appUseCases.v2.beans.AllProductsBean
import com.dorvavo.app2.appUseCases.v2.beans.UiState
import com.dorvavo.app2.appUseCases.v2.mapper.AllProductsMapper
import com.dorvavo.app2.appUseCases.v2.models.AllProductsResponse
import com.dorvavo.app2.appUseCases.v2.repos.AllProductRepository
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType
import com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces.CacheNetworkCallback
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AllProductActivityPresenter(val lifecycleOwner: LifecycleOwner) :
    BasePresenter(lifecycleOwner) {

    private val allProductRepository by lazy { AllProductRepository() }
    /**
     * The TypeToken subclass keeps the generic type so the cache can deserialize the stored JSON
     * back into AllProductsResponse.
     */
    private val mProductActivityData: Type by lazy {
        object : TypeToken<AllProductsResponse>() {}.type
    }

    /**
     * Starts as Loading so collectors see a state before any fetch. It keeps only the latest
     * value, so a cached Success can be replaced by a fresh one.
     */
    private val _uiState = MutableStateFlow<UiState<AllProductsBean>>(UiState.Loading)
    val uiState: StateFlow<UiState<AllProductsBean>> = _uiState.asStateFlow()

    companion object {
        private const val TAG = "AllProductActivityPresenter"
        // The same key is used for writing and reading, so changing it leaves earlier saved data
        // unreachable.
        const val mProductDataCache = "all_product_data_cache"
    }

    fun fetchAllProducts() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // This is reset on every call, so a repeated fetch after Error or Success starts again
            // from Loading.
            _uiState.value = UiState.Loading
            // Show cached data first while the network request is running
            getDataFromCache(true)
            allProductRepository.getAllProducts().also {
                when (it) {
                    is ResponseState.Error -> {
                        getDataFromCache(false, it.message)
                    }
                    is ResponseState.Success -> {
                        // The response is saved before it is published, so a later network error
                        // can fall back to it.
                        CacheManager.saveInCache(
                            mProductDataCache,
                            it.data,
                            mProductActivityData,
                            true
                        )
                        successProductResponseHandling(it.data)
                    }
                }
            }
        }
    }

    internal fun errorProductResponseHandling(errorMsg: String) {
        _uiState.value = UiState.Error(errorMsg)
    }

    /**
     * With preload true, only a cache hit has an effect. With preload false, a miss turns into
     * Error using errorMsg.
     */
    private fun getDataFromCache(preload: Boolean = false, errorMsg: String? = null) {
        CacheManager.getFromCache(
            mProductDataCache,
            mProductActivityData,
            object : CacheNetworkCallback<AllProductsResponse> {
                override fun onCacheFailure(e: Throwable?, type: EDataType) {
                    // A failed preload is silent; only report when no fresh data is coming
                    if (!preload){
                        // The network message takes precedence over the cache exception's message.
                        // If both are absent, the Error carries an empty string.
                        errorProductResponseHandling(errorMsg ?: e?.message.orEmpty())
                        if (e != null){
                            e.logOnFirebase()
                        }
                    }
                }

                override fun onCacheSuccess(data: AllProductsResponse, type: EDataType) {
                    successProductResponseHandling(data)
                }
            }, true
        )
    }


    internal fun successProductResponseHandling(data: AllProductsResponse) {
        // Both cached and fresh responses pass through this mapping, so observers always receive
        // the same AllProductsBean shape.
        val model = AllProductsMapper().transformWidgetList(data, true)
        _uiState.value = UiState.Success(model)
    }
}
