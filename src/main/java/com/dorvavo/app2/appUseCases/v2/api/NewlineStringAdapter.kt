/*
 * Gson deserializer for String fields that turns each literal backslash-n pair in the JSON text
 * into a real newline character.
 */
package com.dorvavo.app2.appUseCases.v2.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class NewlineStringAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
         // asString throws for JSON objects, arrays and null, so only primitive values get
         // through.
         return json.asString.replace("\\n", "\n")
    }
}
