package com.cysazo.models

import com.google.gson.annotations.SerializedName

/** The text of a key's keyValue element (the token or key XML). */
class KEYValue {
    @SerializedName("content")
    var content: String? = null

    override fun toString(): String = content.toString()
}
