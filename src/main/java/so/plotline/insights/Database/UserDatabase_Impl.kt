/*
 * Implements the app's Room database over six tables (events, attributes, widget_data, init_data,
 * storyview, stored_events) at schema version 6. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops and checks those tables and forwards create and open events to registered
 * callbacks. The open helper itself comes from the factory in DatabaseConfiguration.
 * createInvalidationTracker registers the same six table names, so observers are told when their
 * rows change. Each DAO accessor returns one instance per database object, and clearAllTables
 * empties every table in a single transaction.
 */
package so.plotline.insights.Database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.plotline.store.AttributeDao
import app.plotline.store.AttributeDaoImpl
import app.plotline.store.EventDao
import app.plotline.store.EventDaoImpl
import app.plotline.store.InitDataDao
import app.plotline.store.InitDataDaoImpl
import app.plotline.store.StoredEventDao
import app.plotline.store.StoredEventDaoImpl
import app.plotline.store.StoryViewDao
import app.plotline.store.StoryViewDaoImpl
import app.plotline.store.WidgetDataDao
import app.plotline.store.WidgetDataDaoImpl

@Suppress("unchecked_cast", "DEPRECATION")
public class UserDatabase_Impl : UserDatabase() {
  /**
   * Each DAO is built on first use and then reused for the life of this database object; Kotlin's
   * default lazy mode is synchronized, so two threads asking at once still get the same instance.
   */
  private val _eventDao:  EventDaoImpl by lazy {
    EventDaoImpl(this)
  }

  private val _attributeDao:  AttributeDaoImpl by lazy {
    AttributeDaoImpl(this)
  }

  private val _widgetDataDao:  WidgetDataDaoImpl by lazy {
    WidgetDataDaoImpl(this)
  }

  private val _initDataDao:  InitDataDaoImpl by lazy {
    InitDataDaoImpl(this)
  }

  private val _storyviewDao:  StoryViewDaoImpl by lazy {
    StoryViewDaoImpl(this)
  }

  private val _storedEventDao:  StoredEventDaoImpl by lazy {
    StoredEventDaoImpl(this)
  }

  /**
   * Room calls this once while the database is being built; nothing opens the file until the
   * returned helper's readable or writable database is first requested.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(6) {
      // Runs only when the database file is new; IF NOT EXISTS keeps each statement harmless if a
      // table is already there.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // eventName is the primary key, so each event name has at most one row; the count, timing
        // and text columns are all nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))")
        // AUTOINCREMENT means a deleted id is never handed out again, so new rows always get an id
        // above any earlier one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT, `lastInitTime` INTEGER, `ttl` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER, PRIMARY KEY(`storyId`))")
        // Unlike events, this table has no uniqueness on eventName, so the same event name can
        // appear in many rows, each under its own increasing eventId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventProperties` TEXT, `timestamp` INTEGER)")
        // Room keeps its schema identity here in a single row with id 42; the hash written below
        // must match the first hash passed to RoomOpenHelper, or opening an existing file is
        // treated as a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a116ace0a906de2493090886c77e5b3a')")
      }

      // Used when Room discards the schema instead of migrating; room_master_table is left in
      // place because createAllTables rewrites its row anyway.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `events`")
        db.execSQL("DROP TABLE IF EXISTS `attributes`")
        db.execSQL("DROP TABLE IF EXISTS `widget_data`")
        db.execSQL("DROP TABLE IF EXISTS `init_data`")
        db.execSQL("DROP TABLE IF EXISTS `storyview`")
        db.execSQL("DROP TABLE IF EXISTS `stored_events`")
      }

      // mCallbacks holds the callbacks registered on the database builder; a null list just means
      // there are none to notify.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      // The order matters: mDatabase and the invalidation tracker are set up before user callbacks
      // run, so a callback that queries or observes tables finds the database ready.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Removes Room's full-text sync triggers before any migration step runs, so a migration that
      // rebuilds tables does not trip over stale triggers.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      // Runs after migrations. It builds the expected shape of each table and compares it with
      // what SQLite reports via TableInfo.read, and it throws on the first table that differs, so
      // a migration that leaves a wrong column type or nullability stops the open.
      public override fun validateMigration(db: SupportSQLiteDatabase) {
        val _columnsEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The arguments are name, declared type, not-null and primary key position, so eventName
        // is a required TEXT column and the first (only) key column.
        _columnsEvents.put("eventName", TableInfo.Column("eventName", "TEXT", true, 1))
        // A position of 0 marks a column that is not part of the primary key; false lets it hold
        // NULL.
        _columnsEvents.put("count", TableInfo.Column("count", "INTEGER", false, 0))
        _columnsEvents.put("first_used", TableInfo.Column("first_used", "INTEGER", false, 0))
        _columnsEvents.put("last_used", TableInfo.Column("last_used", "INTEGER", false, 0))
        _columnsEvents.put("timestamps", TableInfo.Column("timestamps", "TEXT", false, 0))
        _columnsEvents.put("properties", TableInfo.Column("properties", "TEXT", false, 0))
        val _foreignKeysEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents,
            _indicesEvents)
        val _existingEvents: TableInfo = TableInfo.read(db, "events")
        // The message prints both the expected and found TableInfo, so the failing column is
        // visible in the exception text.
        if (!_infoEvents.equals(_existingEvents)) {
          throw IllegalStateException("""
              |Migration didn't properly handle events(so.plotline.insights.Database.Event).
              | Expected:
              |""".trimMargin() + _infoEvents + """
              |
              | Found:
              |""".trimMargin() + _existingEvents)
        }
        val _columnsAttributes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsAttributes.put("attributeName", TableInfo.Column("attributeName", "TEXT", true, 1))
        _columnsAttributes.put("attribute_value", TableInfo.Column("attribute_value", "TEXT", false, 0))
        val _foreignKeysAttributes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAttributes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAttributes: TableInfo = TableInfo("attributes", _columnsAttributes,
            _foreignKeysAttributes, _indicesAttributes)
        val _existingAttributes: TableInfo = TableInfo.read(db, "attributes")
        if (!_infoAttributes.equals(_existingAttributes)) {
          throw IllegalStateException("""
              |Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).
              | Expected:
              |""".trimMargin() + _infoAttributes + """
              |
              | Found:
              |""".trimMargin() + _existingAttributes)
        }
        val _columnsWidgetData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsWidgetData.put("clientElementId", TableInfo.Column("clientElementId", "TEXT", true, 1))
        _columnsWidgetData.put("widgetData", TableInfo.Column("widgetData", "TEXT", false, 0))
        _columnsWidgetData.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", false, 0))
        val _foreignKeysWidgetData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWidgetData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWidgetData: TableInfo = TableInfo("widget_data", _columnsWidgetData,
            _foreignKeysWidgetData, _indicesWidgetData)
        val _existingWidgetData: TableInfo = TableInfo.read(db, "widget_data")
        if (!_infoWidgetData.equals(_existingWidgetData)) {
          throw IllegalStateException("""
              |Migration didn't properly handle widget_data(so.plotline.insights.Database.WidgetData).
              | Expected:
              |""".trimMargin() + _infoWidgetData + """
              |
              | Found:
              |""".trimMargin() + _existingWidgetData)
        }
        val _columnsInitData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // The id is reported as not null because it is declared INTEGER PRIMARY KEY ... NOT NULL
        // in createAllTables; both places must agree or this check fails on every migration.
        _columnsInitData.put("id", TableInfo.Column("id", "INTEGER", true, 1))
        _columnsInitData.put("initData", TableInfo.Column("initData", "TEXT", false, 0))
        _columnsInitData.put("lastInitTime", TableInfo.Column("lastInitTime", "INTEGER", false, 0))
        _columnsInitData.put("ttl", TableInfo.Column("ttl", "INTEGER", false, 0))
        val _foreignKeysInitData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInitData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoInitData: TableInfo = TableInfo("init_data", _columnsInitData,
            _foreignKeysInitData, _indicesInitData)
        val _existingInitData: TableInfo = TableInfo.read(db, "init_data")
        if (!_infoInitData.equals(_existingInitData)) {
          throw IllegalStateException("""
              |Migration didn't properly handle init_data(so.plotline.insights.Database.InitData).
              | Expected:
              |""".trimMargin() + _infoInitData + """
              |
              | Found:
              |""".trimMargin() + _existingInitData)
        }
        val _columnsStoryView: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsStoryView.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1))
        _columnsStoryView.put("last_viewed_slide_index", TableInfo.Column("last_viewed_slide_index", "INTEGER", false, 0))
        _columnsStoryView.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", false, 0))
        val _foreignKeysStoryView: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStoryView: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoryView: TableInfo = TableInfo("storyview", _columnsStoryView,
            _foreignKeysStoryView, _indicesStoryView)
        val _existingStoryView: TableInfo = TableInfo.read(db, "storyview")
        if (!_infoStoryView.equals(_existingStoryView)) {
          throw IllegalStateException("""
              |Migration didn't properly handle storyview(so.plotline.insights.Database.StoryView).
              | Expected:
              |""".trimMargin() + _infoStoryView + """
              |
              | Found:
              |""".trimMargin() + _existingStoryView)
        }
        // stored_events is checked last; a mismatch in any earlier table throws before this one is
        // read.
        val _columnsStoredEvent: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsStoredEvent.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1))
        _columnsStoredEvent.put("eventName", TableInfo.Column("eventName", "TEXT", false, 0))
        _columnsStoredEvent.put("eventProperties", TableInfo.Column("eventProperties", "TEXT", false, 0))
        _columnsStoredEvent.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0))
        val _foreignKeysStoredEvent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStoredEvent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoredEvent: TableInfo = TableInfo("stored_events", _columnsStoredEvent,
            _foreignKeysStoredEvent, _indicesStoredEvent)
        val _existingStoredEvent: TableInfo = TableInfo.read(db, "stored_events")
        if (!_infoStoredEvent.equals(_existingStoredEvent)) {
          throw IllegalStateException("""
              |Migration didn't properly handle stored_events(so.plotline.insights.Database.StoredEvent).
              | Expected:
              |""".trimMargin() + _infoStoredEvent + """
              |
              | Found:
              |""".trimMargin() + _existingStoredEvent)
        }
      }
    }, "a116ace0a906de2493090886c77e5b3a", "01fc0b09daf110a4d2b96e790c43f536")
    // A null config.name gives an in-memory database; otherwise the helper opens that named file
    // with the callback above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The shadow-table and view maps are empty because none of the six tables has full-text shadow
   * tables or views depending on it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Observers can watch only the table names listed here, so a new table must be added here as
    // well as in createAllTables and validateMigration.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events", "attributes",
        "widget_data", "init_data", "storyview", "stored_events")
  }

  /**
   * Deletes every row but keeps the schema and room_master_table, so the database still opens at
   * version 6 afterwards.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Wrapping the six deletes in one transaction means that if any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all of them.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `events`")
      _db.execSQL("DELETE FROM `attributes`")
      _db.execSQL("DELETE FROM `widget_data`")
      _db.execSQL("DELETE FROM `init_data`")
      _db.execSQL("DELETE FROM `storyview`")
      _db.execSQL("DELETE FROM `stored_events`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a delete threw, so the transaction opened above is always closed.
      super.endTransaction()
      // A FULL checkpoint copies write-ahead log pages back into the main file before VACUUM
      // shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each accessor returns the lazily created instance above, so repeated calls share one DAO.
   */
  public override fun eventDao(): EventDao = _eventDao

  public override fun attributeDao(): AttributeDao = _attributeDao

  public override fun widgetDataDao(): WidgetDataDao = _widgetDataDao

  public override fun initDataDao(): InitDataDao = _initDataDao

  public override fun storyViewDao(): StoryViewDao = _storyviewDao

  public override fun storedEventDao(): StoredEventDao = _storedEventDao
}
