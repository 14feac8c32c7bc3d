/*
 * Retrofit interface that posts each map entry as one form-encoded field to the "handshake" path
 * of its base URL.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenRefreshApi {
    @FormUrlEncoded
    @POST("handshake")
    Call<Object> updateFCMToken(@FieldMap Map<String, String> param);
}
