/*
 * Contract for models that fill themselves from a UniversalSDKResponse.
 */
package com.cysazo.api.model.common

import com.cysazo.network.response.UniversalSDKResponse

interface MobileAppData {
    fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData?
}
