/*
 * Declares a Retrofit service in which every operation is the same HTTP call: a POST whose body is
 * a SDKRequestModel, whose URL is the base URL plus one path segment taken from txnId, and which
 * carries channel-code and institute headers. Apart from its name, every method's signature is the
 * same, so two methods given the same arguments send identical requests. The server can tell them
 * apart only by txnId and the body. Each method returns an unexecuted Call<UniversalSDKResponse>,
 * and no request is sent until the caller runs execute() or enqueue() on it.
 */
package com.cysazo.network.retrofit

import com.cysazo.api.model.SDKRequestModel
import com.cysazo.network.response.UniversalSDKResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UniversalSDKAPI {

    /**
     * {txnId} has no leading slash, so it is resolved relative to the base URL. With a base path
     * of /api/ and txnId "abc" the request path is /api/abc. Without the trailing slash, the last
     * segment /api would be replaced and the path would become /abc. The trailing comma after
     * txnId is legal Kotlin and changes nothing.
     */
    @POST("{txnId}")
    fun getToken(@Body request: SDKRequestModel,
                 @Header("channel-code") channelCode:String,
                 @Header("institute") institute:String,
                 @Path("txnId") txnId:String,): Call<UniversalSDKResponse>

    /**
     * The path value is URL-encoded by Retrofit because encoded is left at false. A txnId
     * containing a slash is therefore sent as %2F and stays a single segment instead of adding a
     * path level.
     */
    @POST("{txnId}")
    fun getProfileId(@Body request: SDKRequestModel,
                     @Header("channel-code") channelCode:String,
                     @Header("institute") institute:String,
                     @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * The converter factory registered on the Retrofit instance turns the body into bytes and
     * parses the reply into UniversalSDKResponse; a type it cannot handle makes Retrofit throw
     * when the method is first used.
     */
    @POST("{txnId}")
    fun registerMobile(@Body request: SDKRequestModel,
                       @Header("channel-code") channelCode:String,
                       @Header("institute") institute:String,
                       @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * A returned Call can run only once, and a second execute or enqueue on the same Call throws
     * IllegalStateException. To retry, use clone() or invoke this method again.
     */
    @POST("{txnId}")
    fun listAccounts(@Body request: SDKRequestModel,
                     @Header("channel-code") channelCode:String,
                     @Header("institute") institute:String,
                     @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * On Android, enqueue delivers its callback on the main thread by default. execute() blocks
     * the calling thread, and running it on the main thread raises NetworkOnMainThreadException.
     */
    @POST("{txnId}")
    fun deregisterProfile(@Body request: SDKRequestModel,
                          @Header("channel-code") channelCode:String,
                          @Header("institute") institute:String,
                          @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * A non-2xx HTTP status does not reach a Retrofit Callback's onFailure. It arrives as a
     * Response whose body() is null and whose errorBody() holds the payload, so callers must check
     * isSuccessful before reading the body.
     */
    @POST("{txnId}")
    fun setDefaultVpa(@Body request: SDKRequestModel,
                      @Header("channel-code") channelCode:String,
                      @Header("institute") institute:String,
                      @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun getProfileDetails(@Body request: SDKRequestModel,
                          @Header("channel-code") channelCode:String,
                          @Header("institute") institute:String,
                          @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * Nothing in this declaration distinguishes a payment from the other operations here; which
     * one the server performs depends on txnId and the contents of the body.
     */
    @POST("{txnId}")
    fun payToMerchantVPA(@Body request: SDKRequestModel,
                         @Header("channel-code") channelCode:String,
                         @Header("institute") institute:String,
                         @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun manageMandate(@Body request: SDKRequestModel,
                      @Header("channel-code") channelCode:String,
                      @Header("institute") institute:String,
                      @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun getAllPendingTransactions(@Body request: SDKRequestModel,
                                  @Header("channel-code") channelCode:String,
                                  @Header("institute") institute:String,
                                  @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * Calling cancel() on the returned Call aborts it. An enqueued call that was cancelled reports
     * an IOException to onFailure instead of a response.
     */
    @POST("{txnId}")
    fun transactionStatusCheck(@Body request: SDKRequestModel,
                               @Header("channel-code") channelCode:String,
                               @Header("institute") institute:String,
                               @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun pendingMandates(@Body request: SDKRequestModel,
                        @Header("channel-code") channelCode:String,
                        @Header("institute") institute:String,
                        @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun mandateHistory(@Body request: SDKRequestModel,
                       @Header("channel-code") channelCode:String,
                       @Header("institute") institute:String,
                       @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun resetPIN(@Body request: SDKRequestModel,
                 @Header("channel-code") channelCode:String,
                 @Header("institute") institute:String,
                 @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun setMPINReclaim(@Body request: SDKRequestModel,
                       @Header("channel-code") channelCode:String,
                       @Header("institute") institute:String,
                       @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun changePIN(@Body request: SDKRequestModel,
                  @Header("channel-code") channelCode:String,
                  @Header("institute") institute:String,
                  @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun collectAuth(@Body request: SDKRequestModel,
                    @Header("channel-code") channelCode:String,
                    @Header("institute") institute:String,
                    @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun validateVPA(@Body request: SDKRequestModel,
                    @Header("channel-code") channelCode:String,
                    @Header("institute") institute:String,
                    @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun bindDevice(@Body request: SDKRequestModel,
                   @Header("channel-code") channelCode:String,
                   @Header("institute") institute:String,
                   @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun listKeys(@Body request: SDKRequestModel,
                 @Header("channel-code") channelCode:String,
                 @Header("institute") institute:String,
                 @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun listBlockUPI(@Body request: SDKRequestModel,
                     @Header("channel-code") channelCode:String,
                     @Header("institute") institute:String,
                     @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun generateOTP(@Body request: SDKRequestModel,
                    @Header("channel-code") channelCode:String,
                    @Header("institute") institute:String,
                    @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun transactionHistory(@Body request: SDKRequestModel,
                           @Header("channel-code") channelCode:String,
                           @Header("institute") institute:String,
                           @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun storeAccountDetails(@Body request: SDKRequestModel,
                            @Header("channel-code") channelCode:String,
                            @Header("institute") institute:String,
                            @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun removeAccount(@Body request: SDKRequestModel,
                      @Header("channel-code") channelCode:String,
                      @Header("institute") institute:String,
                      @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun unblockUPI(@Body request: SDKRequestModel,
                   @Header("channel-code") channelCode:String,
                   @Header("institute") institute:String,
                   @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun setLocationConsent(@Body request: SDKRequestModel,
                           @Header("channel-code") channelCode:String,
                           @Header("institute") institute:String,
                           @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun listAccountProviders(@Body request: SDKRequestModel,
                             @Header("channel-code") channelCode:String,
                             @Header("institute") institute:String,
                             @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun listCustomerAccounts(@Body request: SDKRequestModel,
                             @Header("channel-code") channelCode:String,
                             @Header("institute") institute:String,
                             @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun changePrimaryAccount(@Body request: SDKRequestModel,
                             @Header("channel-code") channelCode:String,
                             @Header("institute") institute:String,
                             @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun allMandates(@Body request: SDKRequestModel,
                    @Header("channel-code") channelCode:String,
                    @Header("institute") institute:String,
                    @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun checkVPAAvailability(@Body request: SDKRequestModel,
                             @Header("channel-code") channelCode:String,
                             @Header("institute") institute:String,
                             @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun managePendingMandate(@Body request: SDKRequestModel,
                             @Header("channel-code") channelCode:String,
                             @Header("institute") institute:String,
                             @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * generateToken and getToken have identical parameters and annotations, so with equal
     * arguments they produce the same request. Nothing in Retrofit ties either one to a particular
     * server operation.
     */
    @POST("{txnId}")
    fun generateToken(@Body request: SDKRequestModel,
                      @Header("channel-code") channelCode:String,
                      @Header("institute") institute:String,
                      @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun checkBalance(@Body request: SDKRequestModel,
                     @Header("channel-code") channelCode:String,
                     @Header("institute") institute:String,
                     @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun raiseComplaint(@Body request: SDKRequestModel,
                       @Header("channel-code") channelCode:String,
                       @Header("institute") institute:String,
                       @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun complaintList(@Body request: SDKRequestModel,
                      @Header("channel-code") channelCode:String,
                      @Header("institute") institute:String,
                      @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    @POST("{txnId}")
    fun checkTxnDisputeStatus(@Body request: SDKRequestModel,
                              @Header("channel-code") channelCode:String,
                              @Header("institute") institute:String,
                              @Path("txnId") txnId:String): Call<UniversalSDKResponse>

    /**
     * Every method shares the response type, so callers get the same UniversalSDKResponse shape
     * from each one and must read its fields to tell results apart.
     */
    @POST("{txnId}")
    fun complaintReasons(@Body request: SDKRequestModel,
                         @Header("channel-code") channelCode:String,
                         @Header("institute") institute:String,
                         @Path("txnId") txnId:String): Call<UniversalSDKResponse>
}
