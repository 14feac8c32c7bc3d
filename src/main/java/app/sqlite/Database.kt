package app.sqlite

/** The database a migration step runs its statements on. */
typealias Database = androidx.sqlite.db.SupportSQLiteDatabase
