package `in`.torvenor.sdk.gateway.model

/** An object exposed to the gateway's page scripts under a name. */
class JSInterface(val name: String, val obj: Any)
