/*
 * Generic response envelope read by Gson, with isSuccess from the status or success key,
 * defaulting to true when both are absent; data, message and error have private setters, so only
 * deserialisation sets them.
 */
package api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiResponse<T> : Serializable {

    @SerializedName("status", alternate = ["success"])
    val isSuccess: Boolean = true

    @SerializedName("response_code")
    val responseCode: Int? = null

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("msg")
    var message: String? = null
        private set

    @SerializedName("error")
    var error: ApiError? = null
        private set
}
