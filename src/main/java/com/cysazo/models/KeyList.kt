/*
 * Wraps one Key read from the "key" entry; toString nests that Key's text.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

data class KeyList(
    @SerializedName("key") var key: Key? = null
) {
    override fun toString(): String {
        return "{key='$key'}"
    }
}
