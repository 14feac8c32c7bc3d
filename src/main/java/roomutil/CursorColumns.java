package roomutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookups of the generated DAOs: -1 for a missing column, or an error for a required one. */
public final class CursorColumns {
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int indexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
