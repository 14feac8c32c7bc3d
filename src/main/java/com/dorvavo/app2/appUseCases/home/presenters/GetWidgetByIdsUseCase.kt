package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.v2.mapper.DynamicWidgetMapper
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.appUseCases.v2.repos.HomeV2Repository
import dj.SchedulerProvider
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Loads widgets in one batch call; a 207 response code marks a partial failure, and those widgets
 * are re-fetched one at a time.
 */
class GetWidgetByIdsUseCase {

    private val homeV2Repository by lazy { HomeV2Repository() }
    private val homeDynamicWidgetMapper = DynamicWidgetMapper()
    /**
     * Each failed widget gets at most three calls: the first try plus two retries, 500 ms apart.
     */
    private val retryLimit = 2
    private val delayInMillies = 500L

    /**
     * Fetches data for ALL widget IDs in a single API call and fills the updated data into HomeResponse.
     * If some widgets fail, they will be retried individually as fallback.
     *
     * @param ids List of widget IDs to fetch
     * @param homeResponse HomeResponse object to update with new data
     * @return Single<HomeResponse> with updated home response
     */
    private fun fetchAllWidgetsByIds(
        ids: List<String>,
        homeResponse: HomeResponse
    ): Single<HomeResponse> {
        // Single API call to fetch all widgets at once
        return homeV2Repository.getWidgetByIds(ids.joinToString(","))
            .subscribeOn(SchedulerProvider.IO)
            .observeOn(SchedulerProvider.MAIN)
            .flatMap { apiV2Response ->
                // Check each widget status and update HomeResponse
                if (apiV2Response.responseCode == 207) {
                    // Some widgets failed, find them and retry individually
                    val failedIds = homeDynamicWidgetMapper.findDynamicIds(apiV2Response.data)

                    // First update HomeResponse with whatever data we got
                    homeDynamicWidgetMapper.updateHomeData(
                        apiV2Response.data!!,
                        homeResponse
                    )

                    // Retry only failed widgets individually with fallback
                    retryFailedWidgetsIndividually(failedIds, homeResponse)
                } else {
                    // All widgets succeeded, update HomeResponse with all data
                    apiV2Response.data?.let { responseData ->
                        homeDynamicWidgetMapper.updateHomeData(
                            responseData,
                            homeResponse
                        )
                    }
                    // Return success with updated HomeResponse
                    Single.just(homeResponse)
                }
            }.onErrorReturn { error ->
                // If all widgets API fails, return null to indicate failure
                null
            }
    }
    /**
     * Retries failed widgets individually and fills their data into HomeResponse.
     *
     * @param failedIds List of widget IDs that failed in batch call
     * @param homeResponse HomeResponse object to update
     * @return Single<HomeResponse> with updated home response
     */
    private fun retryFailedWidgetsIndividually(
        failedIds: List<String>,
        homeResponse: HomeResponse
    ): Single<HomeResponse> {
        // Every chain starts at retry count 0 and writes into the same homeResponse, which is also
        // the value each one emits.
        val retryRequests = failedIds.map { widgetId ->
            fetchSingleWidgetByIdWithRetry(widgetId, homeResponse, 0)
        }

        // Requests run one after another
        return Single.concat(retryRequests)
            .toList()
            .map { homeResponse }
    }

    /**
     * Fetches a single widget with retry mechanism.
     * Updates the HomeResponse with the widget data if successful.
     *
     * @param widgetId The widget ID to fetch
     * @param homeResponse HomeResponse object to update
     * @param currentRetry Current retry attempt number
     * @return Single<HomeResponse> with updated home response
     */
    private fun fetchSingleWidgetByIdWithRetry(
        widgetId: String,
        homeResponse: HomeResponse,
        currentRetry: Int
    ): Single<HomeResponse> {
        return homeV2Repository.getWidgetByIds(widgetId)
            .subscribeOn(SchedulerProvider.IO)
            .observeOn(SchedulerProvider.MAIN)
            .flatMap { apiV2Response ->
                // Check if response is 207 (partial failure) and we can retry
                if (apiV2Response.responseCode == 207 &&
                    currentRetry < retryLimit
                ) {
                    // Wait 500 ms, then try again with the count raised by one. With a limit of 2,
                    // retries happen at counts 0 and 1.
                    return@flatMap Single.timer(delayInMillies, TimeUnit.MILLISECONDS)
                        .flatMap {
                            fetchSingleWidgetByIdWithRetry(widgetId, homeResponse, currentRetry + 1)
                        }
                } else if (apiV2Response.responseCode == 207){
                    // Still partial after the last retry, so the widget is dropped from
                    // homeResponse.
                    homeDynamicWidgetMapper.removeView(widgetId, homeResponse)
                } else {
                    // Any code other than 207 counts as success, so data is expected to be present
                    // here.
                    homeDynamicWidgetMapper.updateHomeData(
                        apiV2Response.data!!,
                        homeResponse
                    )
                }
                // Both the remove and update branches end here; the retry branch has already
                // returned.
                Single.just(homeResponse)
            }.onErrorReturn { error ->
                null
            }
    }

    /**
     * Returns the same homeResponse instance it was given, after updating it in place.
     */
    fun fetchWidgetByIds(
        ids: List<String>,
        homeResponse: HomeResponse
    ): Single<HomeResponse> =
        fetchAllWidgetsByIds(ids, homeResponse).subscribeOn(SchedulerProvider.IO)
    companion object {
        fun applyRetryResultMapper(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any)(value)
        @JvmStatic fun applySingleWidgetMapper(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun applyAllWidgetsMapper(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun applySingleRetryMapper(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun fallbackSingleWidgetResponse(error: Throwable): HomeResponse? = null
        @JvmStatic fun fallbackAllWidgetsResponse(error: Throwable): HomeResponse? = null
    }
}
