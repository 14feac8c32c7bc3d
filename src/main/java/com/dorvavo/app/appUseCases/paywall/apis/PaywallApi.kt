/*
 * Declares two Retrofit POST calls for a QR order payment. startTransaction sends a typed request
 * and returns a VPA payload, and checkTransactionStatus sends a loose key-value map and returns a
 * payment status.
 */
package com.dorvavo.app.appUseCases.paywall.apis

import api.response.ApiResponse
import paywall.PaywallPaymentStatus
import paywall.PaywallStartPayment
import paywall.PaywallTransactionVpa
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PaywallApi {

    @POST("orderQR/startTxn")
    fun startTransaction(@Body request:PaywallStartPayment) : Call<ApiResponse<PaywallTransactionVpa>>

    @POST("orderQR/checkTxn")
    fun checkTransactionStatus(@Body request:Map<String,Any?>) : Call<ApiResponse<PaywallPaymentStatus>>
}
