package app.events.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stored one-pixel events: kept newest first, one row an id, retries counted, sent ones deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PixelEventDaoImplTest {
    private lateinit var db: PixelEventsTestDb
    private lateinit var dao: PixelEventDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PixelEventsTestDb::class.java)
            .allowMainThreadQueries().build()
        dao = PixelEventDaoImpl(db)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun eventsAreKeptNewestFirstAndARepeatedIdReplacesItsRow() {
        dao.insertAll(OnePixelEvent("a", "{}", 0, 100), OnePixelEvent("b", "{}", 0, 300)).blockingAwait()
        dao.insertAll(OnePixelEvent("a", "{\"x\":1}", 0, 200)).blockingAwait()
        val all = dao.getAll().blockingGet()
        assertEquals(listOf("b", "a"), all.map { it.id })
        assertEquals("{\"x\":1}", all[1].eventData)
    }

    @Test
    fun aFailedSendStoresItsRetryCountAndASentEventIsDeleted() {
        dao.insertAll(OnePixelEvent("a", "{}", 0, 100), OnePixelEvent("b", "{}", 0, 200)).blockingAwait()
        dao.updateRetryCount(3, "a").blockingAwait()
        dao.deleteById("b").blockingAwait()
        assertEquals(listOf(OnePixelEvent("a", "{}", 3, 100)), dao.getAll().blockingGet())
    }
}

/** A database holding only the one-pixel events table, as the app's database creates it. */
abstract class PixelEventsTestDb : RoomDatabase()

class PixelEventsTestDb_Impl : PixelEventsTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `one_pixel_events` (`id` TEXT NOT NULL, `event_data` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `one_pixel_events`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "test", "test")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "one_pixel_events")

    override fun clearAllTables() {}
}
