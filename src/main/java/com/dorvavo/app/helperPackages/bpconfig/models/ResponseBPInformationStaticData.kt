/*
 * Static text for the balance information section: a title, subtitle and use-case heading, each
 * empty by default, plus balance-type and use-case lists of BPInformationUtilityModel that stay
 * null when absent.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResponseBPInformationStaticData : Serializable {

    @SerializedName("title")
    val title:String = ""

    @SerializedName("sub_title")
    val subTitle:String = ""

    @SerializedName("usecase_title")
    val bpUseCaseTitle:String = ""

    @SerializedName("all_balance_type")
    val bpInformationUtilityModels:List<BPInformationUtilityModel>? = null

    @SerializedName("all_usecases")
    val bpUseCaseItems:List<BPInformationUtilityModel>? = null

}
