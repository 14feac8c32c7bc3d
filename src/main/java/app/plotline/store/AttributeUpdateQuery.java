/*
 * Holds the reusable update used by AttributeDaoImpl.updateAttributeValue, which binds the new
 * value at placeholder 1 and the name at 2.
 */
package app.plotline.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AttributeUpdateQuery extends SharedSQLiteStatement {

    public AttributeUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }

}
