/*
 * Turns the raw transaction string into a Result. Gson parses it into TransactionsResponse, and
 * non-null data gives SuccessResult. Otherwise the same string is parsed again as ErrorResponse
 * for its message. A missing response or an absent message gives the fixed error text.
 */
package com.dorvavo.transactionwidget.data.repository

import app.result.Result

import com.dorvavo.transactionwidget.data.remote.TransactionsApIService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException

import model.ErrorResponse
import model.TransactionsResponse
import repository.TransactionWidgetRepository

class TransactionWidgetRepositoryImpl : TransactionWidgetRepository {
    override suspend fun fetchTransactionsData(): Result<*> {
        // Any exception but cancellation, including malformed JSON, becomes the generic error message.
        return try {
            val response = TransactionsApIService.getWidgetTransactions()
                ?: return Result.ErrorResult("Something Went Wrong")
            val type = object : TypeToken<TransactionsResponse>() {}.type
            val responses = (Gson().fromJson(response, type) as TransactionsResponse)
            // Gson leaves fields that are absent from the JSON null, so a body without data, such
            // as an error payload, takes this branch.
            if(responses.data==null){
                try {
                    val errorType = object : TypeToken<ErrorResponse>() {}.type
                    val errorResponse = (Gson().fromJson(
                        response,
                        errorType
                    ) as ErrorResponse)
                    Result.ErrorResult(errorResponse.message ?: "Something Went Wrong")
                } catch (ex: Exception) {
                    Result.ErrorResult("Something Went Wrong")
                }
            }else {
                Result.SuccessResult(responses.data)
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of
            // turning into an ErrorResult.
            throw ex
        } catch (ex: Exception) {
            Result.ErrorResult("Something Went Wrong")
        }
    }
}
