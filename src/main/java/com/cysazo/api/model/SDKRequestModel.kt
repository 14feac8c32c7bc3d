/*
 * Carries one encrypted request: the parts under their JSON names sk, iv, ct and api, plus the raw
 * session key and IV bytes.
 */
package com.cysazo.api.model

import com.google.gson.annotations.SerializedName

class SDKRequestModel {
    @JvmField var sessionKey: ByteArray? = null
    @JvmField var initVector: ByteArray? = null

    /**
     * String fields start as "", which is what RequestBuilder returns on its error path.
     */
    @SerializedName(value = "iv")
    var iv: String? = ""

    @SerializedName(value = "ct")
    var ct: String? = ""

    @SerializedName(value = "api")
    var api: String? = ""

    @SerializedName(value = "sk")
    var sk: String? = ""

    fun setSessionKey(sessionKey: ByteArray?) {
        this.sessionKey = sessionKey
    }

    fun getSessionKey(): ByteArray? {
        return sessionKey
    }

    fun setInitVector(initVector: ByteArray?) {
        this.initVector = initVector
    }

    fun getInitVector(): ByteArray? {
        return initVector
    }

    /**
     * Prints only the four string fields, leaving out the key and IV bytes.
     */
    override fun toString(): String {
        return "{" +
                "sk='" + sk + '\'' +
                ", ct='" + ct + '\'' +
                ", iv='" + iv + '\'' +
                ", api='" + api + '\'' +
                '}'
    }
}
