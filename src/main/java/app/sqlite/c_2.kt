package app.sqlite

/** The open helper a Room database creates for its file. */
typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
