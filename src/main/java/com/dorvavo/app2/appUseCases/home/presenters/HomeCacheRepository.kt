/*
 * Contract for loading a possibly absent cached HomeResponse and saving one.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse

interface HomeCacheRepository {
    fun getCachedData():HomeResponse?
    fun saveToCache(data: HomeResponse)
}
