/*
 * Serializable error read by Gson, with code, msg and debug_msg keys; setters are private, so only
 * Gson or the two-argument constructor fill values, and code stays 0 otherwise.
 */
package api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiError() : Serializable {

    constructor(message: String?, code: Int) : this() {
        this.message = message
        this.code = code
    }

    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("msg")
    var message: String? = null
        private set

    @SerializedName("debug_msg")
    var debugMessage: String? = null
        private set

}
