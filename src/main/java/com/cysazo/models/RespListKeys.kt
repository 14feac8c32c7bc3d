/*
 * Groups a head, a key list and three private parts, all filled by Gson through reflection,
 * including the private ones.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class RespListKeys {
    var head: Head? = null

    /**
     * Mapped to the capitalised key Txn. Being private, it shows up outside this class only
     * through toString.
     */
    @SerializedName("Txn")
    private var txn: Txn? = null

    private var resp: Resp? = null

    private var signature: Signature? = null

    @SerializedName("keyList")
    var keyList: KeyList? = null

    override fun toString(): String {
        return "{" +
            "head=" + head +
            ", keyList=" + keyList +
            ", resp=" + resp +
            ", signature=" + signature +
            ", Txn=" + txn +
            '}'
    }
}
