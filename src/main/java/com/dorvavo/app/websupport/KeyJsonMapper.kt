/*
 * Truncates a number to Int and wraps it as a string value in JSON, so 3.7 gives {"key":"3"}.
 */
package com.dorvavo.app.websupport

import org.json.JSONObject

object KeyJsonMapper : Function1<Number, String> {

    override fun invoke(value: Number): String {
        val intValue = value.toInt()
        val map = HashMap<String, String>()
        map["key"] = intValue.toString()
        return JSONObject(map).toString()
    }
}
