/*
 * Room database for the Transaction entity at schema version 2. The volatile INSTANCE holds the
 * shared database so every thread sees it once set.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions

import androidx.room.Database
import androidx.room.RoomDatabase
import app.transactions.Transaction
import app.data.DataSource

@Database(
    entities = [Transaction::class],
    version = 2,
    exportSchema = true
)
abstract class TransactionDatabase : RoomDatabase() {
    abstract fun transactionDao(): DataSource

    companion object {
        @Volatile
        var INSTANCE: TransactionDatabase? = null
    }
}
