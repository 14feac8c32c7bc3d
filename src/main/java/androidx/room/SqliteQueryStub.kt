package androidx.room

/**
 * Adds no members beyond those of SupportSQLiteProgram.
 */
abstract class e0_2 : app.sqlite.SqlProgram
