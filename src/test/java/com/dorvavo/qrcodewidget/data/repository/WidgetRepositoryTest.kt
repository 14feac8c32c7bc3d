package com.dorvavo.qrcodewidget.data.repository

import app.result.Result
import com.dorvavo.qrcodewidget.data.remote.QrCodeApi
import com.dorvavo.qrcodewidget.data.remote.QrCodeApiService
import com.dorvavo.transactionwidget.data.remote.TransactionsApIService
import com.dorvavo.transactionwidget.data.remote.TransactionsApi
import com.dorvavo.transactionwidget.data.repository.TransactionWidgetRepositoryImpl
import kotlinx.coroutines.runBlocking
import model.TransactionsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home-screen widgets' data: the QR code and the recent transactions, or the error to show. */
class WidgetRepositoryTest {
    private fun qr(body: String?): Result<*> {
        QrCodeApiService.qrCodeApi = body?.let { object : QrCodeApi { override suspend fun getQrCodeResponse() = it } }
        return runBlocking { QrCodeWidgetRepositoryImpl().fetchQrCodeData() }
    }

    private fun transactions(body: String): Result<*> {
        TransactionsApIService.apiService = object : TransactionsApi { override suspend fun getTransactions() = body }
        return runBlocking { TransactionWidgetRepositoryImpl().fetchTransactionsData() }
    }

    @After
    fun tearDown() {
        QrCodeApiService.qrCodeApi = null
        TransactionsApIService.apiService = null
    }

    @Test
    fun theQrWidgetGetsTheMerchantsQrStringOrTheServersMessage() {
        val ok = qr("{\"data\":{\"status\":\"ACTIVE\",\"qrString\":\"upi://pay?pa=shop@bank\"}}") as Result.SuccessResult<*>
        assertEquals("upi://pay?pa=shop@bank", (ok.data as api.model.QrCodeResponse).qrString)
        assertEquals(Result.ErrorResult("401"), qr("{\"message\":\"401\"}"))
        assertEquals(Result.ErrorResult("Something Went Wrong"), qr("not json"))
        assertEquals(Result.ErrorResult("Something Went Wrong"), qr(null))
    }

    @Test
    fun theTransactionWidgetGetsItsRowsOrTheServersMessage() {
        val ok = transactions("{\"data\":{\"transactions\":[{\"payerName\":\"Asha\",\"amount\":\"10\",\"timestamp\":\"1700000000000\"}]}}")
        val items = ((ok as Result.SuccessResult<*>).data as TransactionsData).items()
        assertEquals("Asha", items[0].payerName())
        assertEquals(Result.ErrorResult("403"), transactions("{\"message\":\"403\"}"))
        assertEquals(Result.ErrorResult("Something Went Wrong"), transactions("{}"))
    }
}
