package `in`.torvenor.sdk.esign

import `in`.torvenor.sdk.gateway.event.model.GatewayEvent

/** Told how an eSign ended, and of the gateway's events on the way. */
interface TorvenorResponseListener {
    fun onTorvenorSuccess(torvenorResponse: TorvenorResponse)
    fun onTorvenorFailure(torvenorResponse: TorvenorResponse)
    fun onGatewayEvent(gatewayEvent: GatewayEvent)
}
