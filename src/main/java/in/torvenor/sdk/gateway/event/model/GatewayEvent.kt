package `in`.torvenor.sdk.gateway.event.model

import org.json.JSONObject

/** An event the gateway's page reported, as its JSON. */
class GatewayEvent(val data: JSONObject)
