/*
 * Retrofit service interface declaring the send-money HTTP endpoints. Each method returns an
 * unexecuted Call that the caller must enqueue or execute. Every method sends the caller's auth
 * value in a "token" header. Most wrap the payload in ApiResponse so callers unwrap a typed
 * result, while syncPsp hands back the raw ResponseBody for the caller to parse.
 */
package com.dorvavo.app.appUseCases.sendmoney.api;

import com.dorvavo.app.appUseCases.sendmoney.models.ParamsRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;
import com.dorvavo.app.appUseCases.sendmoney.models.PspListRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionHistory;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionRedirectInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.OtpVerifyRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.ValidBeneficiaryRequest;

import api.response.ApiResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SendMoneyApi {

    @POST("sync_psp")
    Call<ResponseBody> syncPsp(@Header("token") String authorization, @Body PspListRequest params);

    /**
     * An explicit JSON content type is declared only on create_txn and payment_modes; the other
     * POST methods add no content-type header of their own.
     */
    @Headers("Content-Type: application/json")
    @POST("create_txn")
    Call<ApiResponse<TransactionRedirectInfo>> createTransactionV2(@Header("token") String authorization, @Body SendMoneyRequest params);

    @POST("update_txn")
    Call<ApiResponse<TransactionDetail>> updateTransaction(@Header("token") String authorization, @Body OtpVerifyRequest params);

    @POST("resend_otp")
    Call<ApiResponse<Object>> resendOtp(@Header("token") String authorization, @Body ParamsRequest params);

    /**
     * The body is a free-form map, so key names and value types are not checked at compile time
     * and are sent as the map holds them.
     */
    @Headers("Content-Type: application/json")
    @POST("payment_modes")
    Call<ApiResponse<List<PaymentOption>>> getPaymentModeV2(@Header("token") String authorization, @Body HashMap<String, Object> bodyMap);

    @POST("txn_details")
    Call<ApiResponse<TransactionDetail>> getTransactionStatus(@Header("token") String authorization, @Body ParamsRequest params);

    /**
     * Both history methods use the same alltxns path. This one adds a "recent" query parameter,
     * while getAllTransactions sends no query at all.
     */
    @GET("alltxns")
    Call<ApiResponse<TransactionHistory>> getRecentTransactions(@Header("token") String authorization, @Query("recent") boolean recent);

    @GET("alltxns")
    Call<ApiResponse<TransactionHistory>> getAllTransactions(@Header("token") String authorization);

    @POST("get_beneficiary_details")
    Call<ApiResponse<SuggestedBeneficiaryInfo>> getBeneficiaryInfo(@Header("token") String authorization, @Body ValidBeneficiaryRequest params);
}
