package malfoy.notifications.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.horcrux.malfoy.model.NotificationBatchDataItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The batch of payment notifications: saved items are read back on the query executor, and the batch is cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationBatchDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BatchTestDb::class.java).build()

    @After
    fun tearDown() = db.close()

    @Test
    fun savedItemsAreFetchedAndTheBatchIsCleared() = runBlocking {
        val dao = NotificationBatchDaoImpl(db)
        val item = NotificationBatchDataItem("u1", "Received Rs 50", true, false, 100L, null)
        dao.saveItem(item)
        dao.saveItem(item.copy(text = "Received Rs 60"))
        dao.saveItem(NotificationBatchDataItem("u2", null, false, true, 200L, "bank"))
        assertEquals(listOf(item.copy(text = "Received Rs 60"), NotificationBatchDataItem("u2", null, false, true, 200L, "bank")),
            dao.fetchBatch().sortedBy { it.uuid })
        assertEquals(2, dao.countPending())
        assertEquals(emptyList<NotificationBatchDataItem>(), dao.fetchBatch())
    }
}

/** A database holding only the notification batch table. */
abstract class BatchTestDb : RoomDatabase()

class BatchTestDb_Impl : BatchTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `notification_batch_data` (`uuid` TEXT NOT NULL, `text` TEXT, `sticky` INTEGER NOT NULL, `sticky_new` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `sender` TEXT, PRIMARY KEY(`uuid`))")
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `notification_batch_data`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "test", "test")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "notification_batch_data")

    override fun clearAllTables() {}
}
