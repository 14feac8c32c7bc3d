/*
 * Wraps an integer as a one-entry JSON object under key, with the number stored as a string: 7
 * becomes {"key":"7"}.
 */
package com.dorvavo.app2.websupport

import java.util.HashMap
import org.json.JSONObject

class DeeplinkPayload : (Int) -> String {
    override fun invoke(t1: Int): String {
        var payloadPairs: MutableMap<String, String?> = HashMap()
        payloadPairs["key"] = t1.toString()

        return JSONObject(payloadPairs).toString()
    }
}
