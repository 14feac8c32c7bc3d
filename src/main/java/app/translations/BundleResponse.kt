/*
 * Gson wrapper whose JSON object holds one bundle under the bundle key.
 */
package app.translations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BundleResponse(
    @SerializedName("bundle")
    @Expose(deserialize = true, serialize = false)
    val bundle: Bundle
)
