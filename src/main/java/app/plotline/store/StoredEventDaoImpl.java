/*
 * Keeps the database and an insertion adapter created on it. That adapter writes rows into the
 * stored_events table.
 */
package app.plotline.store;

import androidx.room.RoomDatabase;

import so.plotline.insights.Database.UserDatabase;

public final class StoredEventDaoImpl implements StoredEventDao {
    public final RoomDatabase database;

    public final WidgetDataInsertionAdapter insertionAdapter;

    public StoredEventDaoImpl(UserDatabase database) {
        this.database = database;
        this.insertionAdapter = new WidgetDataInsertionAdapter(database);
    }

}
