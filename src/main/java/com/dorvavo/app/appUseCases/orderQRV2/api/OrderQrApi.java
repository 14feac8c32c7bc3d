/*
 * Declares the Retrofit endpoints for the QR order flow: reading order status, checking for an
 * existing order, looking up state and city from a PIN code, submitting an address audit, and
 * creating or cancelling a QR order. Most calls carry the session value in a "token" header, and
 * request bodies are plain maps serialized as JSON. Each method only returns a Call, which the
 * caller must execute or enqueue.
 */
package com.dorvavo.app.appUseCases.orderQRV2.api;

import com.dorvavo.app.appUseCases.orderQRV2.models.response.DeliverableResponse;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderQrResponse;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderStatusDetails;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderStatusInfo;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.PincodeLookupResponse;

import api.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OrderQrApi {
    /**
     * Sends no token header; the status payload arrives inside ApiResponse.
     */
    @GET("getOrderStatus")
    Call<ApiResponse<OrderStatusDetails>> fetchQrOrderStatus();

    /**
     * The address map goes as the JSON body, and the reply reports whether the address is
     * deliverable.
     */
    @POST("createOrderQRAudit")
    Call<ApiResponse<DeliverableResponse>> submitQrOrderAddress(@Header("token") String token, @Body HashMap<String, Object> addressModel);

    /**
     * Only the order status string is returned, wrapped in ApiResponse.
     */
    @GET("getOrderStatusCheck")
    Call<ApiResponse<OrderStatusInfo>> checkIfOrderExists(@Header("token") String token);

    /**
     * Sent form-encoded, so each map entry becomes one field. The reply is read directly and is
     * not wrapped in ApiResponse.
     */
    @FormUrlEncoded
    @POST("handshake")
    Call<PincodeLookupResponse> fetchStateCityFromPincode(@FieldMap Map<String, String> params);

    /**
     * Unlike the other token calls, the reply is read as OrderQrResponse directly, with its own
     * status flag and nested data.
     */
    @POST("createOrderQR")
    Call<OrderQrResponse> createQrOrder(@Header("token") String token, @Body HashMap<String, Object> addressModel);

    /**
     * The reply data is left untyped as Object, so callers can rely only on the ApiResponse
     * envelope.
     */
    @POST("cancelOrderQR")
    Call<ApiResponse<Object>> cancelQrOrder(@Header("token") String token, @Body Map<String, Object> params);
}
