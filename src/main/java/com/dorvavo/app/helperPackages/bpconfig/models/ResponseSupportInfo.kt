/*
 * Support contact, email and URL strings from support_info, each an empty string when its key is
 * missing.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class ResponseSupportInfo {
    @SerializedName("support_contact")
    val supportContact:String = ""
    @SerializedName("support_email")
    val supportEmail:String = ""
    @SerializedName("support_url")
    val supportUrl:String = ""
}
