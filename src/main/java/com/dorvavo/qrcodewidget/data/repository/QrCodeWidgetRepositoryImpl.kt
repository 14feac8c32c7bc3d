/*
 * Fetches the raw QR response text through QrCodeApiService and turns it into a Result. Gson first
 * parses the text as an ApiResponseWrapper, and a non-null data field yields a SuccessResult.
 * Otherwise the same text is parsed again as an ErrorResponseWrapper to take its message. Null
 * text, parse failures and call failures all end in an ErrorResult with a fixed message, but
 * coroutine cancellation is rethrown.
 */
package com.dorvavo.qrcodewidget.data.repository

import api.model.ApiResponseWrapper
import api.model.ErrorResponseWrapper
import api.model.QrCodeResponse
import app.result.Result
import com.dorvavo.qrcodewidget.data.remote.QrCodeApiService
import repository.QrCodeWidgetRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException

class QrCodeWidgetRepositoryImpl : QrCodeWidgetRepository {

    override suspend fun fetchQrCodeData(): Result<QrCodeResponse> {
        return try {
            // Any exception from the call other than cancellation becomes the same generic ErrorResult, so callers never
            // see the cause.
            val jsonString = QrCodeApiService.getWidgetQrCode()
            parseJsonToQrCodeResponse(jsonString)
        } catch(e: CancellationException) {
            // Rethrowing lets cancellation of the caller's coroutine propagate instead of being
            // turned into an ErrorResult by the catch below.
            throw e
        } catch(e: Exception) {
            Result.ErrorResult("Something Went Wrong")
        }
    }

    private fun parseJsonToQrCodeResponse(jsonString: String?): Result<QrCodeResponse> {
        return try {
            // Null comes back when no QrCodeApi has been assigned to the service, or when the API
            // itself returns null.
            if (jsonString == null) {
                return Result.ErrorResult("Something Went Wrong")
            }
            val gson = Gson()
            // Fields missing from the JSON stay null, so a body without data goes to the error
            // branch rather than failing here.
            val responseWrapper: ApiResponseWrapper = gson.fromJson(jsonString, QrCodeResponseTypeToken().type)

            if (responseWrapper.data != null) {
                Result.SuccessResult(responseWrapper.data)
            } else {
                // Try to handle error responses
                try {
                    val errorWrapper: ErrorResponseWrapper = gson.fromJson(jsonString, QrCodeErrorTypeToken().type)
                    Result.ErrorResult(errorWrapper.message ?: "Something Went Wrong")
                } catch (e: Exception) {
                    Result.ErrorResult("Something Went Wrong")
                }
            }
        } catch (e: Exception) {
            Result.ErrorResult("Something Went Wrong")
        }
    }

    /**
     * These subclasses capture the generic target type that is passed to Gson's fromJson.
     */
    private class QrCodeResponseTypeToken : TypeToken<ApiResponseWrapper>()
    private class QrCodeErrorTypeToken : TypeToken<ErrorResponseWrapper>()
}
