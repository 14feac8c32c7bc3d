/*
 * Sends the payload map as form-encoded fields in a POST to the relative path "handshake" and
 * parses the reply into a CategoryResponse.
 */
package com.dorvavo.app.appUseCases.category.network;

import java.util.Map;

import app.model.category.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BusinessCategoryApi {
    @FormUrlEncoded
    @POST("handshake")
    Call<CategoryResponse> fetchBusinessCategory(@FieldMap Map<String, String> payload);
}
