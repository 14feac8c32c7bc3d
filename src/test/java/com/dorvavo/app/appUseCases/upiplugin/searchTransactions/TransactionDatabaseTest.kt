package com.dorvavo.app.appUseCases.upiplugin.searchTransactions

import androidx.room.Room
import app.transactions.Transaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The UPI transactions database: its schema is created and validated, rows outlive a reopen, clearing empties it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionDatabaseTest {
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TransactionDatabase::class.java, "transaction-db")
        .allowMainThreadQueries().build()

    @Test
    fun savedTransactionsOutliveAReopenAndClearingEmptiesTheTable() {
        var db = open()
        db.transactionDao().saveItems(listOf(Transaction("t-1", "250", "Shop", "shop@upi", "Asha", "asha@upi",
            "2024-01-02", "2024-01-02", null, null, "SUCCESS")))
        db.close()

        // Reopening checks the stored identity hash and reads the same table back.
        db = open()
        assertEquals("250", db.transactionDao().loadCachedItems()!!.blockingGet()!!.amount)
        db.clearAllTables()
        assertNull(db.transactionDao().loadCachedItems()!!.blockingGet())
        db.close()
    }
}
