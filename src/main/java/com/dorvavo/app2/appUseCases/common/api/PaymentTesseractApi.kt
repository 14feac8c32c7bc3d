/*
 * Payment endpoints for the merchant's transaction list and QR string. Transactions come with the
 * HTTP Response so the status can be checked, and module defaults to PAYMENT_ALL when the caller
 * omits it.
 */
package com.dorvavo.app2.appUseCases.common.api

import com.dorvavo.app2.appUseCases.common.models.MerchantTransactionData
import com.dorvavo.app2.helperPackages.managers.qr.models.QrResponse
import api.response.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface PaymentTesseractApi {
    @GET("v1/merchant/transactions")
    fun getMerchantTransaction(@Query("pageSize") pageSize: Int, @Query("module") module: String = DefaultModule): Single<Response<ApiResponse<MerchantTransactionData>>>

    @GET("v1/external/merchant/get-digital-qr-string")
    fun getQRInfo(): Single<ApiResponse<QrResponse>>

    companion object {
        // Private, so callers cannot name it; to use another module they pass their own string.
        private const val DefaultModule = "PAYMENT_ALL"
    }
}
