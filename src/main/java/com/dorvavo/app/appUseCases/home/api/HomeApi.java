/*
 * Retrofit service for home-screen data. Eight of the twelve calls are form-encoded POSTs to the
 * same handshake path. They differ only in the field map the caller builds and the response type
 * Gson parses into. The four GET calls return payloads wrapped in ApiResponse and take a query
 * map, per-call headers, or nothing.
 */
package com.dorvavo.app.appUseCases.home.api;

import com.dorvavo.app.appUseCases.home.models.BPCardResponse;
import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;
import com.dorvavo.app.appUseCases.home.models.ResponseMerchantConsent;
import com.dorvavo.app.appUseCases.home.models.ResponseMessages;
import com.dorvavo.app.appUseCases.home.models.ResponseReferral;
import com.dorvavo.app.appUseCases.home.models.ResponseSaveBusinessDetails;
import com.dorvavo.app.appUseCases.home.models.ResponseSettlements;
import com.dorvavo.app.appUseCases.home.models.ResponseTransactionDetails;
import com.dorvavo.app.appUseCases.home.models.ResponseUPITxn;
import com.dorvavo.app.appUseCases.home.models.ResponseUpdateTTSStatus;
import com.dorvavo.app.appUseCases.home.models.ResponseUpdateUpiid;
import com.dorvavo.app.appUseCases.home.models.ResponseUserData;

import api.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HomeApi {


    /**
     * Each handshake call sends the map's entries as form fields. Because the path is identical
     * across these methods, only the fields and the declared response type set one operation apart
     * from another.
     */
    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseTransactionDetails> fetchTransactionDetails(
            @FieldMap Map<String, String> body);
    // get generated upi transactions
    @GET("gettxns")
    Call<ApiResponse<ResponseUPITxn>> fetchUPITxns(@QueryMap Map<String, String> query);

    // get settlements
    @GET("getsettlement")
    Call<ApiResponse<ResponseSettlements>> fetchSettlements(@QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseMerchantConsent> updateMerchantConsent(
            @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseUpdateUpiid> updateUpiid(
            @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseSaveBusinessDetails> saveBusinessDetails(
            @FieldMap Map<String, String> body);

    /**
     * This method and updateTTSStatus declare HashMap rather than Map, so callers must pass a
     * HashMap instance.
     */
    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseMessages> fetchMessages(
            @FieldMap HashMap<String, String> body);

    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseUpdateTTSStatus> updateTTSStatus(
            @FieldMap HashMap<String, String> body);

    /**
     * token and Deviceinfo are supplied per call, and Retrofit omits a header whose value is null.
     * Content-Type is fixed to application/json even though this GET sends no body.
     */
    @GET("getmerchantinfo")
    @Headers("Content-Type: application/json")
    Call<ApiResponse<ResponseUserData>> getMerchantInfo(@Header("token") String token , @Header("Deviceinfo") String deviceInfo);

    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseReferral> updateReferral(
            @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("handshake")
    Call<HomePageStaticDataResponse> fetchHomePageStaticData(@FieldMap Map<String, String> body);

    // fetch updated bp card data
    @GET("getbpbalance/homepage")
    Call<ApiResponse<BPCardResponse>> getBpModelCardData();

}
