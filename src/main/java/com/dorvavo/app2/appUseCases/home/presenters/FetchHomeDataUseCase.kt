/*
 * Builds a cache-then-network stream of home data: on each subscription it reads the cache, emits
 * any cached value unless ignored, then emits the fetched value, saving it to cache after success,
 * with work subscribed on the IO scheduler.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.appUseCases.v2.repos.HomeV2Repository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FetchHomeDataUseCase(val cacheRepository: HomeCacheRepository) {

    /**
     * Accessed only inside the deferred block, so it is created on the first subscription rather
     * than at construction.
     */
    private val homeV2Repository: HomeV2Repository by lazy { HomeV2Repository() }

    // Emits the cached data first (unless ignored), then the fresh data from the API, which is cached on success.
    fun execute(ignoreCache: Boolean = false): Observable<HomeResponse> {
        // Deferring makes each subscriber read the cache at subscribe time, not when execute is
        // called.
        return Observable.defer {
            val cachedData = cacheRepository.getCachedData()
            // Concat subscribes to the fetch only after the cached part completes, so a fetch
            // error arrives after any cached value.
            Observable.concat(
                if (cachedData != null && !ignoreCache) Observable.just(cachedData) else Observable.empty<HomeResponse>(),
                homeV2Repository.fetchHomeDetails().doAfterSuccess { newData ->
                    cacheRepository.saveToCache(newData)
                }.toObservable()
                    .onErrorResumeNext { t: Throwable -> Observable.error(t) }
            )
        }.subscribeOn(Schedulers.io())
    }
    companion object {
        /**
         * Casts the untyped function and invokes it with value.
         */
        fun applyLambdaResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any)(value)
        fun acceptLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    }
}
