/*
 * Retrofit calls for captcha, OAuth authorization and token, login, OTP and the offline eKYC
 * download. Paths start with a slash, so Retrofit resolves them against the host of the base URL
 * and drops any base path. Each call takes a header map so headers are set per request, and
 * replies come back as raw bodies for the caller to parse.
 */
package co.quarofen.offlineaadhaar.api;

import co.quarofen.offlineaadhaar.model.DataClasses;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for captcha, OTP, OAuth login and the offline eKYC download.
 */
public interface AadhaarApi {
    @GET("/generateCaptcha")
    Call<ResponseBody> generateCaptcha(
            @HeaderMap Map<String, String> headers
    );

    /**
     * The fixed query sets up PKCE with S256. The caller passes the challenge here, then sends the
     * matching verifier with the returned code to fetchAccessToken.
     */
    @GET("/access/oauth/authorize?grant_type=authorization_code&response_type=code&client_id=myAadhaar&scope=READ&code_challenge_method=S256")
    Call<ResponseBody> authorize(
            @Query("code_challenge") String base64EncodedString,
            @HeaderMap Map<String, String> headers
    );

    @POST("/access/oauth/token?client_id=myAadhaar&grant_type=authorization_code")
    Call<ResponseBody> fetchAccessToken(
            @Query("code_verifier") String codeVerifier,
            @Query("code") String code,
            @HeaderMap Map<String,String> headers
    );

    @POST("/login")
    Call<ResponseBody> login(
            @Body RequestBody body,
            @HeaderMap Map<String, String> headers
    );

    @POST("/eAadhaarService/api/oauth/downloadOfflineEkyc")
    Call<ResponseBody> downloadOfflineKyc(
            @Body DataClasses.OfflineKYCRequestBody offlineKYCRequestBody,
            @HeaderMap Map<String, String> headers
    );

    @POST("/generateOTPForOAuth")
    Call<ResponseBody> generateOtp(
            @Body DataClasses.OTPRequestBody otpRequestBody,
            @HeaderMap Map<String, String> headers
    );
}
