/*
 * Runs a bound Room query and maps every result row into an ArrayList of Transaction.
 * TransactionDaoImpl.fetchItems wraps it in a MaybeFromCallable and calls it again on each table
 * change. No matching rows gives an empty list, not null, so the Maybe still emits and subscribers
 * receive an empty list.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import roomutil.CursorColumns;
import roomutil.DbQueries;
import app.transactions.Transaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionListCall implements Callable {
    public final TransactionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TransactionListCall(final TransactionDaoImpl transactionDaoImpl, final RoomSQLiteQuery query) {
        this.dao = transactionDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        final Cursor cursor = DbQueries.query(this.dao.database, this.statement, false);
        try {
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
            // The list is sized from the cursor's row count. With no rows it is created empty.
            final ArrayList list = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once, in the
            // ORDER BY of the query.
            while (cursor.moveToNext()) {
                // The arguments are in the same column order as TransactionInsertAdapter, and each
                // column is checked for NULL before getString.
                list.add(new Transaction(cursor.isNull(transactionIdIndex) ? null : cursor.getString(transactionIdIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(payeeNameIndex) ? null : cursor.getString(payeeNameIndex), cursor.isNull(payeeVpaIndex) ? null : cursor.getString(payeeVpaIndex), cursor.isNull(payerNameIndex) ? null : cursor.getString(payerNameIndex), cursor.isNull(payerVpaIndex) ? null : cursor.getString(payerVpaIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex), cursor.isNull(payeeLogoIndex) ? null : cursor.getString(payeeLogoIndex), cursor.isNull(payerLogoIndex) ? null : cursor.getString(payerLogoIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
            }
            // The cursor is closed on the success path and on the error path, and the original
            // throwable is rethrown.
            cursor.close();
            return list;
        } catch (final Throwable th) {
            cursor.close();
            throw th;
        }
    }

    @Override
    public final void finalize() {
        // fetchItems shares one instance across every requery, so the bound statement stays in use
        // until this object is collected and finalized.
        this.statement.release();
    }
}
