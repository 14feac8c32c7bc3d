/*
 * Maps a JSON key entry onto nullable properties, with keyValue nested as its own object.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class Key {
    /**
     * With no annotation, Gson's default naming matches this to the JSON key "ki" itself.
     */
    var ki: String? = null
    @SerializedName("owner")
    var owner: String? = null
    @SerializedName("code")
    var code: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("keyValue")
    var keyValue: KEYValue? = null

    /**
     * keyValue is printed through its own toString, and its closing quote is appended after it.
     */
    override fun toString(): String {
        return ("{" +
                "ki='" + ki + '\'' +
                ", owner='" + owner + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", keyValue='" + keyValue +
                '\'' +
                '}')
    }
}
