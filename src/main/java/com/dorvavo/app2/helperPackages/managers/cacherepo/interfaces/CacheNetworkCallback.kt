/*
 * Adds a required failure handler and a session-expiry hook that does nothing unless overridden.
 */
package com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces

import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType

interface CacheNetworkCallback<T> : CacheSuccessCallback<T> {
    fun onCacheFailure(throwable: Throwable?, eDataType: EDataType)

    fun onSessionExpired() {

    }

}
