/*
 * Implements DataSource over the transactions table with Room classes written out by hand.
 * loadCachedItems returns a Maybe of at most one row. clearCache and saveItems run blocking
 * writes, each inside one database transaction. fetchItems returns a Flowable that runs a
 * substring search again on the query executor whenever the table changes. The Callable objects
 * and the statement adapters share this object's database field.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TableChangeOnSubscribe;
import androidx.room.RequeryOnChange;
import androidx.room.TableChangeSignal;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.transactions.Transaction;

import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import util.preconditions.Preconditions;

public final class TransactionDaoImpl implements DataSource {
    public final RoomDatabase database;
    public final TransactionInsertAdapter insertAdapter;
    public final TransactionDeleteAllStatement deleteAllAdapter;

    public TransactionDaoImpl(final RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new TransactionInsertAdapter(appDatabase);
        this.deleteAllAdapter = new TransactionDeleteAllStatement(appDatabase);
    }

    @Override
    public final MaybeFromCallable loadCachedItems() {
        // Selects the row with the smallest created_at value. created_at is stored as a string, so
        // the order is text order. The statement has no bind arguments, and it runs only when the
        // returned Maybe is subscribed.
        final RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM transactions ORDER BY created_at ASC LIMIT 1", 0);
        return new MaybeFromCallable(new TransactionCall(this, e));
    }

    @Override
    public final void clearCache() {
        final RoomDatabase appDatabase = this.database;
        appDatabase.assertNotSuspendingTransaction();
        final TransactionDeleteAllStatement deleteAllAdapter = this.deleteAllAdapter;
        // The shared statement is acquired before the transaction and is released in the outer
        // finally, even if beginTransaction or the delete throws.
        final SupportSQLiteStatement acquire = deleteAllAdapter.acquire();
        try {
            appDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marks the transaction as successful so endTransaction commits it. If
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // delete back.
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            deleteAllAdapter.release(acquire);
        }
    }

    @Override
    public final void saveItems(final List<Transaction> list) {
        final RoomDatabase appDatabase = this.database;
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any item rolls back
            // every row written by this call.
            this.insertAdapter.insert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final FlowableFlatMapMaybe fetchItems(final String query) {
        // The same search text is bound to all five placeholders, so a row matches if any one of
        // amount, payer or payee name, or payer or payee VPA contains it. For example, "98"
        // matches an amount of "980". SQLite LIKE ignores case for ASCII letters. A null query
        // binds NULL, '%' || NULL || '%' is NULL, and no row matches.
        final RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE amount LIKE '%' || ? || '%' OR payer_name LIKE '%' || ? || '%' OR payer_vpa LIKE '%' || ? || '%' OR payee_name LIKE '%' || ? || '%' OR payee_vpa LIKE '%' || ? || '%' ORDER BY created_at DESC", 5);
        if (query == null) {
            e.bindNull(1);
        } else {
            e.bindString(1, query);
        }
        if (query == null) {
            e.bindNull(2);
        } else {
            e.bindString(2, query);
        }
        if (query == null) {
            e.bindNull(3);
        } else {
            e.bindString(3, query);
        }
        if (query == null) {
            e.bindNull(4);
        } else {
            e.bindString(4, query);
        }
        if (query == null) {
            e.bindNull(5);
        } else {
            e.bindString(5, query);
        }
        // Re-runs the query on the database's query executor whenever the transactions table changes.
        final String[] tableNames = {"transactions"};
        final TransactionListCall listCall = new TransactionListCall(this, e);
        final Object emptyMarker = TableChangeSignal.VALUE;
        final RoomDatabase appDatabase = this.database;
        final Executor queryExecutor = appDatabase.getQueryExecutor();
        final Scheduler defaultScheduler = Schedulers.single();
        // The subscribe, unsubscribe and observe steps below all use this one scheduler over
        // Room's query executor, so the change signals and the queries run off the caller's
        // thread.
        final ExecutorScheduler scheduler = new ExecutorScheduler(queryExecutor, false);
        // One Maybe is shared by every change signal, and each subscription calls listCall again.
        // Each change therefore reruns the same bound statement.
        final MaybeFromCallable maybe = new MaybeFromCallable<>(listCall);
        final TableChangeOnSubscribe onSubscribe = new TableChangeOnSubscribe(appDatabase, tableNames);
        // LATEST keeps only the newest pending change signal when the downstream is busy, so a
        // burst of table writes leads to one query instead of one per write.
        final BackpressureStrategy mode = BackpressureStrategy.LATEST;
        final int defaultBufferSize = Flowable.bufferSize();
        if (mode == null) {
            throw new NullPointerException("mode is null");
        }
        final FlowableCreate created = new FlowableCreate<>(onSubscribe, mode);
        final FlowableSubscribeOn subscribedOn = new FlowableSubscribeOn<>(created, scheduler, false);
        final FlowableUnsubscribeOn unsubscribedOn = new FlowableUnsubscribeOn<>(subscribedOn, scheduler);
        final int bufferSize = Flowable.bufferSize();
        Preconditions.checkPositive(bufferSize, "bufferSize");
        // Change signals are moved onto the query executor and buffered up to
        // Flowable.bufferSize() before each one is mapped.
        final FlowableObserveOn observedOn = new FlowableObserveOn<>(unsubscribedOn, scheduler, false, bufferSize);
        final RequeryOnChange mapper = new RequeryOnChange(maybe);
        Preconditions.checkPositive(Integer.MAX_VALUE, "maxConcurrency");
        // Each signal is mapped by RequeryOnChange to the shared Maybe, and the results are
        // merged. maxConcurrency is Integer.MAX_VALUE, so queries are not limited in how many run
        // at once. delayErrors is false, so a query error ends the stream at once.
        return new FlowableFlatMapMaybe<>(observedOn, mapper, false, Integer.MAX_VALUE);
    }
}
