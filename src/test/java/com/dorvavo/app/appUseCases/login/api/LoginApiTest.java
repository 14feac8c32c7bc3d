package com.dorvavo.app.appUseCases.login.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvavo.app.appUseCases.login.models.ResponseRequestOtpData;

import java.util.Collections;

import api.response.ApiResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Requesting a sign-in OTP: what is posted, and how the OTP session id comes back. */
public class LoginApiTest {
    private Request sent;
    private String sentBody;

    /** The sign-in service answers every request with this JSON (no server is reachable here). */
    private LoginApi api(String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent = chain.request();
            Buffer buffer = new Buffer();
            sent.body().writeTo(buffer);
            sentBody = buffer.readUtf8();
            return new okhttp3.Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://localhost/merchant/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(LoginApi.class);
    }

    @Test
    public void anOtpRequestPostsTheMobileAndReadsTheOtpSession() throws Exception {
        Response<ApiResponse<ResponseRequestOtpData>> response = api("{\"status\":true,\"data\":{\"uuid\":\"otp-1\"}}")
                .requestOtp(Collections.singletonMap("mobile", "9999999999")).execute();

        assertEquals("/merchant/generateotp", sent.url().encodedPath());
        assertEquals("{\"mobile\":\"9999999999\"}", sentBody);
        assertTrue(response.body().isSuccess());
        assertEquals("otp-1", response.body().getData().getUuid());
    }

    @Test
    public void aRefusedResendCarriesTheServersError() throws Exception {
        ApiResponse<ResponseRequestOtpData> body = api("{\"success\":false,\"error\":{\"code\":429,\"msg\":\"Too many OTPs\"}}")
                .resendOtp(Collections.singletonMap("uuid", "otp-1")).execute().body();

        assertEquals("/merchant/resendotp", sent.url().encodedPath());
        assertFalse(body.isSuccess());
        assertNull(body.getData());
        assertEquals(429, body.getError().getCode());
        assertEquals("Too many OTPs", body.getError().getMessage());
    }
}
