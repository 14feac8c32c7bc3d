/*
 * Manages the SQLite schema with three tables: PAYMENT_EVENT, USER_EVENT and USER_EXCEPTION.
 * onCreate builds them on first open. Any version change, whether an upgrade or a downgrade, drops
 * and recreates all three tables, so stored rows are discarded rather than migrated. resetTables
 * repeats onCreate's statements, so the two sets must be kept identical.
 */
package eventdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDbHelper extends SQLiteOpenHelper {

    public EventDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only PAYMENT_EVENT declares _id as PRIMARY KEY, so a repeated _id is rejected there; the
        // other two tables accept duplicate _id rows.
        db.compileStatement("create table PAYMENT_EVENT(_id TEXT PRIMARY KEY, environment TEXT NOT NULL, sdk_version TEXT NOT NULL, release_version TEXT NOT NULL, source TEXT NOT NULL, request_id TEXT NOT NULL, contexts TEXT NOT NULL, timestamp INTEGER NOT NULL);").execute();
        // extra_params is the one column in USER_EVENT without NOT NULL, so events may be stored
        // with no extra parameters.
        db.compileStatement("create table USER_EVENT(_id TEXT NOT NULL, name TEXT NOT NULL, network_type TEXT NOT NULL, free_ram TEXT NOT NULL, extra_params TEXT , timestamp INTEGER NOT NULL);").execute();
        db.compileStatement("create table USER_EXCEPTION(_id TEXT NOT NULL, exception_level TEXT NOT NULL, exception_culprit TEXT NOT NULL, exception_values TEXT NOT NULL, timestamp INTEGER NOT NULL);").execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        resetTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // By default, SQLiteOpenHelper throws on a downgrade; overriding it here makes a downgrade
        // wipe and rebuild the tables instead.
        resetTables(db);
    }

    public static void resetTables(SQLiteDatabase db) {
        // IF EXISTS lets the reset run even when a table is absent, such as after an earlier
        // partial creation.
        db.compileStatement(dropTableStatement("PAYMENT_EVENT")).execute();
        db.compileStatement(dropTableStatement("USER_EVENT")).execute();
        db.compileStatement(dropTableStatement("USER_EXCEPTION")).execute();

        db.compileStatement("create table PAYMENT_EVENT(_id TEXT PRIMARY KEY, environment TEXT NOT NULL, sdk_version TEXT NOT NULL, release_version TEXT NOT NULL, source TEXT NOT NULL, request_id TEXT NOT NULL, contexts TEXT NOT NULL, timestamp INTEGER NOT NULL);").execute();
        db.compileStatement("create table USER_EVENT(_id TEXT NOT NULL, name TEXT NOT NULL, network_type TEXT NOT NULL, free_ram TEXT NOT NULL, extra_params TEXT , timestamp INTEGER NOT NULL);").execute();
        db.compileStatement("create table USER_EXCEPTION(_id TEXT NOT NULL, exception_level TEXT NOT NULL, exception_culprit TEXT NOT NULL, exception_values TEXT NOT NULL, timestamp INTEGER NOT NULL);").execute();
    }

    public static String dropTableStatement(String tableName) {
        // For example, "USER_EVENT" gives "DROP TABLE IF EXISTS USER_EVENT;"; the name is inserted
        // without quoting.
        return "DROP TABLE IF EXISTS " + tableName + ";";
    }
}
