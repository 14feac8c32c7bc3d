/*
 * Retrofit interface for three GET endpoints that fetch configuration, routing and campaign JSON
 * relative to the client's base URL. Each returns an RxJava Single of the raw Response, so callers
 * can check HTTP status before reading the body.
 */
package com.dorvavo.app2.helperPackages.base.apis

import com.dorvavo.app2.helperPackages.managers.campaign.models.CampaignModel
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutesResponse
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Single

interface AwsApi {
    @GET("bp_config.json")
    fun getAppConfiguration(): Single<Response<AppConfiguration>>

    @GET("routingprod/routing.json")
    fun getRouting(): Single<Response<WebRoutesResponse>>

    @GET("campaignConfig/campaign.json")
    fun getCampaigns(): Single<Response<CampaignModel>>

    companion object {
        // Holds only the routing file name, without the directory prefix used by getRouting.
        const val WebRoutingPath = "routing.json"
    }
}
