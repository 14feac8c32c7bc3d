/*
 * Receives data delivered from the cache together with its data-source type.
 */
package com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces

import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType

interface CacheSuccessCallback<T> {

    fun onCacheSuccess(data: T, eDataType: EDataType)

}
