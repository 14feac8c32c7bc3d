/*
 * Translations for one iso code with their items; is_default arrives as an integer, and isDefault
 * treats 1 as true and every other value as false.
 */
package app.translations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("iso")
    @Expose(deserialize = true, serialize = false)
    val iso: String,
    @SerializedName("items")
    @Expose(deserialize = true, serialize = false)
    val items: List<Item>,
    @SerializedName("is_default")
    @Expose(deserialize = true, serialize = false)
    val _default: Int
) {
    val isDefault: Boolean
        get() = _default == 1
}
