/*
 * Gson model with a file string and numeric version; @Expose marks both for deserialization but
 * not serialization.
 */
package app.translations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Bundle(
    @SerializedName("file")
    @Expose(deserialize = true, serialize = false)
    val file: String,
    @SerializedName("version")
    @Expose(deserialize = true, serialize = false)
    val version: Long
)
