/*
 * Builds the insert for one Attribute. createQuery gives the SQL with two placeholders, and bind
 * fills them from the entity: attributeName at index 1 and attribute_value at index 2. Nulls are
 * bound as SQL NULL.
 */
package app.plotline.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AttributeInsertionAdapter extends EntityInsertionAdapter<Attribute> {

    public AttributeInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Attribute entity) {
        if (entity.attributeName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.attributeName);
        }

        if (entity.attributeValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.attributeValue);
        }
    }

}
