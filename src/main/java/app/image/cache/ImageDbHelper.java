/*
 * Manages one IMAGES table, with a row per image holding its URL, creation and access timestamps
 * and an optional image blob. onCreate builds the table. A version change in either direction
 * drops and recreates it, so cached rows are thrown away rather than migrated.
 */
package app.image.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ImageDbHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.compileStatement("create table IMAGES(_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, created_timestamp INTEGER NOT NULL, accessed_timestamp INTEGER NOT NULL, image BLOB );").execute();
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.compileStatement("DROP TABLE IF EXISTS IMAGES;").execute();
        db.compileStatement("create table IMAGES(_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, created_timestamp INTEGER NOT NULL, accessed_timestamp INTEGER NOT NULL, image BLOB );").execute();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first lets the create statement succeed, and the schema text must stay
        // identical to the one in onCreate.
        db.compileStatement("DROP TABLE IF EXISTS IMAGES;").execute();
        db.compileStatement("create table IMAGES(_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, created_timestamp INTEGER NOT NULL, accessed_timestamp INTEGER NOT NULL, image BLOB );").execute();
    }

    /**
     * The version passed here decides whether onUpgrade or onDowngrade runs against an existing
     * database.
     */
    public ImageDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }
}
