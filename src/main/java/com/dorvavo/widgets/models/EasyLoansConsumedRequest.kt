/*
 * Gson body with two required, non-null strings serialized under the keys client and iframeBanner.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class EasyLoansConsumedRequest(
    @SerializedName("client")
    val client: String,
    @SerializedName("iframeBanner")
    val iframeBanner: String
)
