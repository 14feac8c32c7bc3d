/*
 * Serves the QR widget's QrCodeApi by fetching ApiManager.qrInfo, blocking the calling thread with
 * blockingGet. It returns the outcome as a JSON-encoded ResponseState: a Success wrapping status
 * and qrString, or an Error.
 */
package com.dorvavo.app2.helperPackages.network

import com.dorvavo.app2.appUseCases.v2.api.ResponseState
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.qr.models.QrResponse
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver
import com.dorvavo.app2.helperPackages.utils.ApiException
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.qrcodewidget.data.remote.QrCodeApi
import com.google.gson.Gson

class QrCodeAppWidgetHelper : QrCodeApi {
    val gson = Gson()
    override suspend fun getQrCodeResponse(): String? {
        return try {
            val response = ApiManager.qrInfo
                .map {
                    QrResponse(it.status, it.qrString)
                }.blockingGet()
            gson.toJson(ResponseState.Success(response))
        } catch (error: ApiException) {
            logOnFirebase(error)
            val result = error.errorCode.toString()
            gson.toJson(ResponseState.Error(result))
        } catch (error: Exception) {
            logOnFirebase(error)
            var result: String? = null
            // Other failures give the exception's message when connected, the code "101" when
            // offline, and null when no network receiver is registered.
            if(DorvaVoApplication.networkReceiver != null){
                result = if(BpNetworkReceiver.isNetworkConnected){
                    gson.toJson(ResponseState.Error(error.message ?: "Unknown error", error))
                }else{
                    gson.toJson(ResponseState.Error("101"))
                }
            }
            result
        }
    }

    companion object {
        /**
         * Casts function1 to take and return Any? and applies it to value, returning its result.
         */
        fun mapQrResponse(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    }
}
