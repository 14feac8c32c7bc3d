package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson data model for three support contact strings; any key missing from the JSON leaves its
 * value null.
 */
data class ResponseSupportInfo(
    @SerializedName("support_contact") val supportContact: String?,
    @SerializedName("support_email") val supportEmail: String?,
    @SerializedName("support_url") val supportUrl: String?,
)
