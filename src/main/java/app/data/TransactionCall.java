/*
 * Runs a prepared Room query and turns the first result row into a Transaction, or returns null
 * when there are no rows. TransactionDaoImpl.loadCachedItems wraps it in a MaybeFromCallable, and
 * there a null result makes the Maybe complete empty. The cursor is opened against the DAO's
 * database each time call() runs. The pooled query object is released only in finalize.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import roomutil.CursorColumns;
import roomutil.DbQueries;
import app.transactions.Transaction;

import java.util.concurrent.Callable;

public final class TransactionCall implements Callable {
    public final RoomSQLiteQuery statement;
    public final TransactionDaoImpl dao;

    public TransactionCall(final TransactionDaoImpl transactionDaoImpl, final RoomSQLiteQuery query) {
        this.dao = transactionDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        // The query runs when call() is invoked, not when the object is built, so each
        // subscription to the wrapping Maybe reads the table afresh.
        final Cursor cursor = DbQueries.query(this.dao.database, this.statement, false);
        try {
            // Columns are found by name, so the mapping does not depend on the column order that
            // SELECT * returns.
            final int transactionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "transaction_id");
            final int amountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "amount");
            final int payeeNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "payee_name");
            final int payeeVpaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "payee_vpa");
            final int payerNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "payer_name");
            final int payerVpaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "payer_vpa");
            final int createdAtIndex = CursorColumns.getColumnIndexOrThrow(cursor, "created_at");
            final int updatedAtIndex = CursorColumns.getColumnIndexOrThrow(cursor, "updated_at");
            final int payeeLogoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "payeeLogo");
            final int payerLogoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "payerLogo");
            final int statusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "status");
            // Stays null when the status column is SQL NULL, and is cast to String when the
            // Transaction is built.
            Object status = null;
            Transaction transaction;
            // Only the first row is read. An empty cursor gives null.
            if (cursor.moveToFirst()) {
                // Each column is checked with isNull first, so SQL NULL maps to Java null rather
                // than to a value from getString.
                final String transactionId = cursor.isNull(transactionIdIndex) ? null : cursor.getString(transactionIdIndex);
                final String amount = cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex);
                final String payeeName = cursor.isNull(payeeNameIndex) ? null : cursor.getString(payeeNameIndex);
                final String payeeVpa = cursor.isNull(payeeVpaIndex) ? null : cursor.getString(payeeVpaIndex);
                final String payerName = cursor.isNull(payerNameIndex) ? null : cursor.getString(payerNameIndex);
                final String payerVpa = cursor.isNull(payerVpaIndex) ? null : cursor.getString(payerVpaIndex);
                final String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                final String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                final String payeeLogo = cursor.isNull(payeeLogoIndex) ? null : cursor.getString(payeeLogoIndex);
                final String payerLogo = cursor.isNull(payerLogoIndex) ? null : cursor.getString(payerLogoIndex);
                if (!cursor.isNull(statusIndex)) {
                    status = cursor.getString(statusIndex);
                }
                transaction = new Transaction(transactionId, amount, payeeName, payeeVpa, payerName, payerVpa, createdAt, updatedAt, payeeLogo, payerLogo, (String) status);
            }
            else {
                transaction = null;
            }
            // The cursor is closed on both the success path and the error path. The catch closes
            // it and then rethrows the original throwable unchanged.
            cursor.close();
            return transaction;
        } catch (final Throwable th) {
            cursor.close();
            throw th;
        }
    }

    @Override
    public final void finalize() {
        // Returns the RoomSQLiteQuery to Room's pool. This happens only when the garbage collector
        // finalizes this object, so the query stays held until then.
        this.statement.release();
    }
}
