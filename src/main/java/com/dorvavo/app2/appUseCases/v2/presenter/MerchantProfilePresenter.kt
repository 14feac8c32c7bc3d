/*
 * Loads a merchant profile for the attached view, showing cached data first and then refreshing it
 * from the repository. fetchMerchantProfile reads the cache silently, then fetches on an IO thread
 * and delivers on the main thread. A success is cached and passed to the view as widgets, a FAB
 * and a background; a failure is logged and falls back to the cache with its message. The view is
 * held only between onAttach and onDetach, and every callback uses a null-safe call.
 */
package com.dorvavo.app2.appUseCases.v2.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.appUseCases.v2.contract.ProfileContract
import com.dorvavo.app2.appUseCases.v2.mapper.MerchantProfileMapper
import com.dorvavo.app2.appUseCases.v2.models.MerchantProfileResponse
import com.dorvavo.app2.appUseCases.v2.repos.MerchantProfileRepository
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType
import com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces.CacheNetworkCallback
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.V2Utils.simplifiedCause
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MerchantProfilePresenter(lifecycleOwner: LifecycleOwner) : BasePresenter(lifecycleOwner),
    ProfileContract.Presenter {

    /**
     * Gson type passed to the cache on both save and read so the stored JSON comes back as
     * MerchantProfileResponse.
     */
    private val mProfileActivityData by lazy { object : TypeToken<MerchantProfileResponse>() {}.type }
    private val merchantProfileRepository by lazy { MerchantProfileRepository() }
    private var view: ProfileContract.View? = null

    @SuppressLint("CheckResult")
    override fun fetchMerchantProfile() {

        // hide = true keeps a cache miss silent while the network call is still pending; a cache
        // hit renders at once, so the view can receive onFetchMerchantProfile twice.
        getProfileDataFromCache(hide = true)

        merchantProfileRepository.fetchMerchantProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                CacheManager.saveInCache(mProfileDataCache, response, mProfileActivityData, true)
                successProfileResponseHandling(response)
            }, { throwable ->
                throwable?.logOnFirebase()
                // With hide left false, a cache miss here reports this network cause instead of
                // the cache error.
                getProfileDataFromCache(throwable?.simplifiedCause())
            })
    }

    private fun getProfileDataFromCache(errorMsg: String? = null, hide: Boolean = false) {
        CacheManager.getFromCache(
            mProfileDataCache,
            mProfileActivityData,
            object : CacheNetworkCallback<MerchantProfileResponse> {

                override fun onCacheSuccess(data: MerchantProfileResponse, type: EDataType) {
                    data.let {
                        val listOfWidget = MerchantProfileMapper.transformToList(it)
                        view?.onFetchMerchantProfile(listOfWidget)
                    }
                }

                override fun onCacheFailure(error: Throwable?, type: EDataType) {
                    if (!hide)
                        // errorMsg takes priority; otherwise the cache error's simplified cause is
                        // shown, converted with toString.
                        view?.onError(errorMsg ?: error?.simplifiedCause().toString())
                }
            }, true
        )

    }

    private fun successProfileResponseHandling(response: MerchantProfileResponse) {
        try {
            MerchantProfileMapper.transformToList(response).let {
                view?.onFetchMerchantProfile(it)
            }

            // the elvis fallbacks below only create a lambda; it is never invoked
            response.floatingWidget?.toFabBean()?.let {
                view?.onFetchFAB(it)
            } ?: { view?.onError("FAB is null") }

            response.globalSettings?.backgroundModel?.toBackgroundBean()?.let {
                view?.onFetchBackground(it)
            } ?: { view?.onError("Background is null") }

        } catch (e: Exception) {
            e.logOnFirebase()
            view?.onError(e.simplifiedCause())
        }
    }


    override fun onAttach(view: ProfileContract.View) {
        this.view = view
    }

    override fun onDetach() {
        view = null
    }

    companion object {
        private const val TAG = "MerchantProfilePresenter"
        /**
         * Cache key shared by the save in fetchMerchantProfile and the read in
         * getProfileDataFromCache.
         */
        private const val mProfileDataCache = "profile_data_cache"

        // The static entry points the merged Rx classes call: each hands the value to its step.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun invokeSuccess(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun invokeError(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    }
}
