package app.sqlite

/** A compiled statement whose positional parameters are bound by index. */
typealias SqlProgram = androidx.sqlite.db.SupportSQLiteProgram
