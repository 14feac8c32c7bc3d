package dbutil;

import androidx.room.util.StringUtil;

public final class SqlPlaceholders {
    /** Appends count comma-separated "?" placeholders to builder. */
    public static void append(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
