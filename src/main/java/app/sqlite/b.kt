package app.sqlite

/** The database an open helper's callbacks receive. */
typealias b = androidx.sqlite.db.SupportSQLiteDatabase
