/*
 * Holds the consent value, name and sequence number for the capture-consent path.
 * getRequestParameters copies them onto a new request from createUniversalRequest, and
 * defaultError names the exception tied to this request type.
 */
package com.cysazo.api.model.location.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig.createUniversalRequest

class LocationConsentRequest(
    var consent: String = "",
    var name: String = "",
    var seqNo: String = "",
) {
    var apiPath: String = "capture-consent"

    var defaultError: UniversalSDKException = UniversalSDKException.locationConsent

    /**
     * Builds a new request on each call from the current field values. The labelled this selects
     * this class's fields rather than any same-named members of the apply receiver.
     */
    fun getRequestParameters(): UniversalSDKRequest =
        createUniversalRequest().apply {
            setConsent(this@LocationConsentRequest.consent)
            setName(this@LocationConsentRequest.name)
            setSeqNo(this@LocationConsentRequest.seqNo)
        }

}
