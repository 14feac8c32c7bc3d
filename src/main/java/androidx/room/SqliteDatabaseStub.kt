package androidx.room

/**
 * Adds no members beyond those of SupportSQLiteDatabase.
 */
abstract class d0_2 : androidx.sqlite.db.SupportSQLiteDatabase
