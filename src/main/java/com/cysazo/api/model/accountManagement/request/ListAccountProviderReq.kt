/*
 * Builds the UniversalSDKRequest for apiPath from seqNo and accountFlag.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ListAccountProviderReq {

    var seqNo = ""

    var accountFlag: String? = null

    var apiPath: String = "lap"

    var defaultError: UniversalSDKException = UniversalSDKException.listAccountProvidersFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            // Unlike the other builders here, seqNo is copied as is with no s1_2.k() fallback, so
            // an unset seqNo goes out as "".
            request.seqNo = seqNo
            request.accountFlag = accountFlag
            return request
        }
}
