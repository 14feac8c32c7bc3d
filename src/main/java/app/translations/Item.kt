/*
 * One translation entry mapping a string key to a string value, with an integer type read from the
 * same JSON object.
 */
package app.translations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("type")
    @Expose(deserialize = true, serialize = false)
    val type: Int,
    @SerializedName("key")
    @Expose(deserialize = true, serialize = false)
    val key: String,
    @SerializedName("value")
    @Expose(deserialize = true, serialize = false)
    val value: String
)
