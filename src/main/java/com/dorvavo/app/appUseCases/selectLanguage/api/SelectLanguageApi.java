/*
 * Retrofit call that sends each entry of the given map as a form-encoded field in a POST to the
 * relative path "handshake", and reads the reply as a ResponseSaveBusinessDetails.
 */
package com.dorvavo.app.appUseCases.selectLanguage.api;

import com.dorvavo.app.appUseCases.home.models.ResponseSaveBusinessDetails;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelectLanguageApi {

    @FormUrlEncoded
    @POST("handshake")
    Call<ResponseSaveBusinessDetails> saveLanguage(@FieldMap Map<String, String> map);
}
