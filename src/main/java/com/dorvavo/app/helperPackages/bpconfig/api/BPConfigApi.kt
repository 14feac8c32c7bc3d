/*
 * Declares the Retrofit endpoints that fetch remote JSON config files by relative path against the
 * client's base URL; each returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.dorvavo.app.helperPackages.bpconfig.api

import com.dorvavo.app.appUseCases.sendmoney.models.FaqItem
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseRoutes
import retrofit2.Call
import retrofit2.http.GET

interface BPConfigApi {
    @GET("bp_config.json")
    fun fetchBPConfigs(): Call<BPConfigModel>
    @GET("routing.json")
    fun getRouting(): Call<ResponseRoutes>

    @GET("send_moneyFAQ.json")
    fun getSendMoneyFaq(): Call<List<FaqItem>>

    /**
     * Typed as Any, so Gson yields generic maps and lists rather than a model.
     */
    @GET("campaignConfig/campaign.json")
    fun fetchCampaigns(): Call<Any>
}
