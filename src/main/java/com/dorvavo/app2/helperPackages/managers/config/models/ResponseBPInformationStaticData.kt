/*
 * Gson model holding a title, subtitle and use-case title, plus two InformationUtilityModel lists
 * read from the all_balance_type and all_usecases keys.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Any key absent from the JSON leaves its property null.
 */
class ResponseBPInformationStaticData(

    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("all_balance_type") val bpInformationUtilityModels: List<InformationUtilityModel>?,
    @SerializedName("usecase_title") val bpUseCaseTitle: String?,
    @SerializedName("all_usecases") val bpUseCaseItems: List<InformationUtilityModel>? = null

)
