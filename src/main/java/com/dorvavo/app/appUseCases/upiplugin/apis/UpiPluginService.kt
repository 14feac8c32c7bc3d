/*
 * Declares the Retrofit endpoints for UPI plugin onboarding, device binding, user accounts, bank
 * accounts, transactions, mandates and complaints. Each method returns an RxJava Single that emits
 * one result or error per subscription. Every method except getRecentTransactions wraps its result
 * in Response, so the caller can read the HTTP status code even when it is not 2xx. Request
 * bodies, where a method sends one, are plain string maps or typed request objects. Results are
 * untyped maps, raw ResponseBody, or TransactionResponse for the search.
 */
package com.dorvavo.app.appUseCases.upiplugin.apis

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.transactions.TransactionResponse
import app.userdata.CreateMandateRequest
import app.userdata.CreateTransactionRequest
import app.userdata.ListSettlementAccountData
import app.userdata.PluginUpdateTransactionRequest
import app.userdata.RaiseComplaintRequest
import app.userdata.UserBankAccountList

interface UpiPluginService {


    @POST("upi/onboarding/v1/device-binding")
    fun postDeviceBindingResponse(@Body params: Map<String, String>): Single<Response<HashMap<String, Any>>>

    @HTTP(method = "DELETE", path = "upi/account/v1/user", hasBody = true)
    fun deRegisterUser(@Body params: Map<String, String>): Single<Response<ResponseBody>>

    @PUT("upi/account/v1/user")
    fun reSyncUser(@Body params: Map<String, String>): Single<Response<HashMap<String, Any>>>

    /**
     * Uses the same DELETE-with-body form as deRegisterUser.
     */
    @HTTP(method = "DELETE", path = "upi/banks/v1/bank-account", hasBody = true)
    fun removeBankAccount(@Body params: Map<String, String>): Single<Response<ResponseBody>>

    @POST("upi/transactions/v1")
    fun createTransaction(@Body request: CreateTransactionRequest): Single<Response<HashMap<String, Any>>>

    @PUT("upi/transactions/v1")
    fun updateTransaction(@Body params: PluginUpdateTransactionRequest): Single<Response<HashMap<String, Any>>>

    /**
     * Pagination goes in the query string, so pageNo 2 and pageSize 20 give
     * ?page_no=2&page_size=20.
     */
    @GET("upi/transactions/v1/pending-collect-requests")
    fun getAllPendingTransaction(@Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int): Single<Response<HashMap<String, Any>>>

    @PUT("upi/banks/v1/bank-account")
    fun updateBankAccount(@Body params: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * Each map entry becomes a query parameter. With no Response wrapper, a non-2xx reply arrives
     * as an error on the Single rather than as a value.
     */
    @GET("upi/transactions/v1/search")
    fun getRecentTransactions(@QueryMap options: Map<String, String>): Single<TransactionResponse>

    @GET("upi/banks/v1/bank-providers")
    fun fetchBankProvider(@QueryMap params: Map<String, String>): Single<Response<HashMap<String, Any>>>

    @POST("upi/mandates/payer/v1/create")
    fun createMandate(@Body params: CreateMandateRequest): Single<Response<HashMap<String, Any>>>

    @GET("upi/onboarding/v1/check-reactivation")
    fun checkReactivateFlow(): Single<Response<HashMap<String, Any>>>

    @PUT("upi/onboarding/v1/device-binding")
    fun updateDeviceBinding(@Body params: Map<String, String>): Single<Response<ResponseBody>>

    @GET("upi/onboarding/v1/check-vpa-availability")
    fun checkVPA(): Single<Response<HashMap<String, Any>>>

    @GET("upi/banks/v1/bank-accounts")
    fun fetchAddedBankAccount(): Single<Response<HashMap<String, Any>>>

    @PUT("upi/mandates/payer/v1/update")
    fun updateMandate(@Body params: Map<String, String>): Single<Response<HashMap<String, Any>>>

    @GET("upi/onboarding/v1/device-binding")
    fun fetchDeviceBinding(): Single<Response<HashMap<String, Any>>>

    /**
     * mandateAppId is inserted into the URL path and encoded by Retrofit, while params are sent as
     * the body.
     */
    @POST("upi/banks/v1/{mandateAppId}/get-settlement-account")
    fun fetchUserSettlementAccount(@Body params: ListSettlementAccountData, @Path("mandateAppId") mandateAppId: String):
            Single<Response<HashMap<String, Any>>>

    @POST("upi/udir/v1/complaints")
    fun raiseComplaint(@Body request: RaiseComplaintRequest): Single<Response<HashMap<String, Any>>>

    /**
     * profileId fills the path segment, and this POST carries no body.
     */
    @POST("upi/account/v1/delink-user/{profileId}")
    fun delinkUser(@Path("profileId") profileId: String): Single<Response<HashMap<String, Any>>>

    @POST("upi/banks/v1/bank-accounts")
    fun addBankAccount(@Body params: UserBankAccountList): Single<Response<ResponseBody>>

}
