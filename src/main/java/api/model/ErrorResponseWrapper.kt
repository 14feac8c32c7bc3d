/*
 * Gson model that reads an optional error text from the JSON key message.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ErrorResponseWrapper(@SerializedName("message") val message: String? = null)
