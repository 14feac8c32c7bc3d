/*
 * Room migration from version start to end whose migrate call simply delegates to the subclass's
 * process.
 */
package app.model.range

import app.sqlite.Database
import sdk.annotation.FieldMarker

abstract class IntRangeTask(
    @FieldMarker
    val start: Int,
    @FieldMarker
    val end: Int
) : androidx.room.migration.Migration(start, end) {

    abstract fun process(db: Database)

    override fun migrate(db: Database) = process(db)

}
