/*
 * Gives each holder the DAO of one process-wide TransactionDatabase, building that database with
 * the application context on first need.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions

import androidx.room.Room
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import app.data.DataSource

/** Holds the DAO of the shared TransactionDatabase, building the database on first use. */
class TransactionDaoHolder {

    val dao: DataSource

    init {
        // The unlocked read is the fast path. The second read inside synchronized stops two
        // threads that both saw null from each building a database.
        val instance = TransactionDatabase.INSTANCE ?: synchronized(TransactionDatabase) {
            TransactionDatabase.INSTANCE ?: Room.databaseBuilder(
                DorvaVoApplication.getApplication(),
                TransactionDatabase::class.java,
                "transaction-db"
            ).fallbackToDestructiveMigration()
                .build()
                .also { built ->
                    TransactionDatabase.INSTANCE = built
                }
        }
        dao = instance.transactionDao()
    }

    companion object {
        init {
            LinkedHashSet<Any>()
        }
    }
}
