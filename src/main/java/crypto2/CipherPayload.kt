package crypto2

import org.json.JSONObject

/** One encrypted request: the wrapped key, IV and body in Base64, the route, and the raw keys. */
class CipherPayload(
    val sk: String,
    val iv: String,
    val ct: String,
    val api: String?,
    val sessionKey: ByteArray,
    val initVector: ByteArray
) {
    fun toJson(): JSONObject = JSONObject().put("sk", sk).put("iv", iv).put("ct", ct).put("api", api ?: "")
}
