/*
 * A shared statement that deletes every row of the transactions table. clearCache acquires it and
 * releases it around a transaction.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransactionDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM transactions";
    }

    public TransactionDeleteAllStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
