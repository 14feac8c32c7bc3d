/*
 * Binds a Transaction's eleven string fields into an INSERT OR REPLACE on the transactions table.
 * saveItems calls this adapter's insert with a list, and each entity is bound into the statement
 * from createQuery. The positions 1 to 11 in bind must stay in the same order as the columns named
 * in createQuery. Any null field is written as SQL NULL.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.transactions.Transaction;

public final class TransactionInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object obj) {
        // The cast is unchecked, so any element that is not a Transaction throws
        // ClassCastException and aborts the batch.
        final Transaction transaction = (Transaction) obj;
        // Positions are 1-based. The order here also matches the constructor argument order used
        // by TransactionCall and TransactionListCall, so a row reads back into the same fields it
        // was written from.
        if (transaction.getTransaction_id() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, transaction.getTransaction_id());
        }
        if (transaction.getAmount() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, transaction.getAmount());
        }
        if (transaction.getPayee_name() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, transaction.getPayee_name());
        }
        if (transaction.getPayee_vpa() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, transaction.getPayee_vpa());
        }
        if (transaction.getPayer_name() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, transaction.getPayer_name());
        }
        if (transaction.getPayer_vpa() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, transaction.getPayer_vpa());
        }
        if (transaction.getCreated_at() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, transaction.getCreated_at());
        }
        if (transaction.getUpdated_at() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, transaction.getUpdated_at());
        }
        if (transaction.getPayeeLogo() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, transaction.getPayeeLogo());
        }
        if (transaction.getPayerLogo() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, transaction.getPayerLogo());
        }
        if (transaction.getStatus() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, transaction.getStatus());
        }
    }

    public TransactionInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // A row that conflicts on a primary key or unique constraint is replaced instead of
        // failing the insert, so saving a transaction again overwrites the stored copy.
        return "INSERT OR REPLACE INTO `transactions` (`transaction_id`,`amount`,`payee_name`,`payee_vpa`,`payer_name`,`payer_vpa`,`created_at`,`updated_at`,`payeeLogo`,`payerLogo`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
