package app.plotline.store;

import androidx.room.RoomDatabase;

/**
 * WidgetDataSyncTask replaces the widget_data rows through these statements.
 */
public final class WidgetDataDaoImpl implements WidgetDataDao {
    public final RoomDatabase database;

    public final WidgetDataInsertionQuery insertionAdapter;

    public final WidgetDataDeleteQuery deleteStatement;

    public WidgetDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WidgetDataInsertionQuery(database);
        this.deleteStatement = new WidgetDataDeleteQuery(database);
    }
}
