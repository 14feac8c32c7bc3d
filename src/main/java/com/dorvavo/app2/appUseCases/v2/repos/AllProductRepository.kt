/*
 * Fetches all products through ApiManager and returns a ResponseState, turning any thrown
 * Exception into an Error rather than letting it propagate.
 */
package com.dorvavo.app2.appUseCases.v2.repos

import com.dorvavo.app2.appUseCases.v2.api.ResponseState
import com.dorvavo.app2.appUseCases.v2.models.AllProductsResponse
import com.dorvavo.app2.helperPackages.network.ApiManager

class AllProductRepository {
    suspend fun getAllProducts(): ResponseState<AllProductsResponse> {
        return try {
            val response = ApiManager.fetchAllProducts()
            ResponseState.Success(response)
        } catch (e: Exception) {
            // orEmpty gives Error a non-null message even when the exception has none, and the
            // exception itself is kept for the caller.
            ResponseState.Error(e.message.orEmpty(), e)
        }
    }
}
