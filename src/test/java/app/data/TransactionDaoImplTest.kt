package app.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.transactions.Transaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cache of UPI transactions: a replacing save, a text search over five columns, oldest-first read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionDaoImplTest {
    private lateinit var db: TransactionsTestDb
    private lateinit var dao: DataSource

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TransactionsTestDb::class.java)
            .allowMainThreadQueries().build()
        dao = TransactionDaoImpl(db)
    }

    @After
    fun tearDown() = db.close()

    private fun txn(id: String, amount: String, payer: String, at: String) =
        Transaction(id, amount, "Shop", "shop@upi", payer, "$payer@upi", at, at, null, null, "SUCCESS")

    @Test
    fun searchMatchesAnyOfTheFiveColumnsNewestFirst() {
        dao.saveItems(listOf(txn("1", "150", "Asha", "2024-01-01"), txn("2", "20", "Ravi", "2024-01-03"),
            txn("3", "75", "Meena", "2024-01-02")))
        assertEquals(listOf("2", "3", "1"), dao.fetchItems("a")!!.blockingFirst().map { it.transaction_id })
        assertEquals(listOf("1"), dao.fetchItems("50")!!.blockingFirst().map { it.transaction_id })
        assertEquals(listOf("3"), dao.fetchItems("meena@")!!.blockingFirst().map { it.transaction_id })
    }

    @Test
    fun savingAnIdAgainReplacesTheRowAndClearEmptiesTheCache() {
        dao.saveItems(listOf(txn("1", "150", "Asha", "2024-01-02"), txn("2", "20", "Ravi", "2024-01-01")))
        dao.saveItems(listOf(txn("1", "999", "Asha", "2024-01-02")))
        assertEquals(listOf("999"), dao.fetchItems("Asha")!!.blockingFirst().map { it.amount })
        assertEquals("2", dao.loadCachedItems()!!.blockingGet()!!.transaction_id)
        dao.clearCache()
        assertNull(dao.loadCachedItems()!!.blockingGet())
    }
}

/** A database holding only the transactions table, as the app's transaction database creates it. */
abstract class TransactionsTestDb : RoomDatabase()

class TransactionsTestDb_Impl : TransactionsTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `transactions` (`transaction_id` TEXT NOT NULL, `amount` TEXT, `payee_name` TEXT, `payee_vpa` TEXT, `payer_name` TEXT, `payer_vpa` TEXT, `created_at` TEXT, `updated_at` TEXT, `payeeLogo` TEXT, `payerLogo` TEXT, `status` TEXT, PRIMARY KEY(`transaction_id`))")
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `transactions`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "test", "test")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "transactions")

    override fun clearAllTables() {}
}
