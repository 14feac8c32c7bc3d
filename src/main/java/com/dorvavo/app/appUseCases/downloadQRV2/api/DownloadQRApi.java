/*
 * Declares one Retrofit GET to downloadqr that returns the QR code details wrapped in ApiResponse.
 */
package com.dorvavo.app.appUseCases.downloadQRV2.api;

import api.response.ApiResponse;

import app.qr.QrCodeResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DownloadQRApi {

    @GET("downloadqr")
    Call<ApiResponse<QrCodeResponse>> getQrDetails();

}
