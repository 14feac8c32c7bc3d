/*
 * Declares Retrofit endpoints for settings: form-encoded posts that add, update or delete, a
 * logout call that sends the token as a header, and two GETs for alert lists and payment options.
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.dorvavo.app.appUseCases.settings.api;

import com.dorvavo.app.appUseCases.settings.models.PaymentOptions;
import com.dorvavo.app.appUseCases.settings.models.ResponseAddNumber;
import com.dorvavo.app.appUseCases.settings.models.ResponseDeleteUser;
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts;

import api.response.ApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SettingsApi {

    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value with
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("addnotification")
    Call<ApiResponse<ResponseAddNumber>> addAgent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updatenotification")
    Call<ApiResponse<ResponseAddNumber>> updateAgent(@FieldMap Map<String, String> params);

    /**
     * deleteuser posts to "handshake" and parses ResponseDeleteUser directly, not wrapped in
     * ApiResponse like the others.
     */
    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseDeleteUser> deleteuser(@FieldMap Map<String, String> params);

    @Headers({"Content-Type: application/json"})
    @POST("logout")
    Call<ApiResponse<Object>> logoutUser(@Header("token") String token);

    @GET("merchantsetting")
    Call<ApiResponse<ResponseListAlerts>> fetchAddedUsersForSms();

    @GET("addagentpaymentoptions")
    Call<ApiResponse<PaymentOptions>> getPaymentOptions();

}
