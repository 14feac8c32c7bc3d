package com.cysazo.models

import com.google.gson.annotations.SerializedName

/** The mandates of the profile, as payee and as payer, or the status a mandate request got. */
class Mandate {
    @SerializedName("UserAsPayee")
    var userAsPayee: ArrayList<MandateDetails?>? = null

    @SerializedName("UserAsPayer")
    var userAsPayer: ArrayList<MandateDetails?>? = null

    var mandateStatus: String? = null
}
