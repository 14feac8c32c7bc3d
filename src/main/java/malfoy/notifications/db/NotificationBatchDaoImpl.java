/*
 * Implements the notification batch repository on a Room database with three suspend-style
 * operations, each taking a Continuation. saveItem and countPending hand a Callable to
 * CoroutinesRoom.execute and ask for a transaction. fetchBatch schedules its query itself: it runs
 * the query at once when a transaction is already open, or launches it on a query dispatcher
 * cached in the database's backing field map. The adapters and the Callables all share the db
 * field, and the Callables reach the adapters through the DAO instance.
 */
package malfoy.notifications.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.room.e_2;
import androidx.room.ExecuteCallableBlock;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.horcrux.malfoy.model.NotificationBatchDataItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class NotificationBatchDaoImpl implements NotificationBatchRepository {
    public final RoomDatabase db;
    public final BatchDeletionAdapter deletionAdapter;
    public final BatchInsertionAdapter insertionAdapter;

    /**
     * Both adapters are built once here on the same database and reused by every call.
     */
    public NotificationBatchDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new BatchInsertionAdapter(__db);
        this.deletionAdapter = new BatchDeletionAdapter(__db);
    }

    @Override // notifications.NotificationBatchDao
    public final Object saveItem(NotificationBatchDataItem item, Continuation<? super Unit> c) {
        // Returns whatever CoroutinesRoom.execute returns, which may be a suspension marker rather
        // than Unit; the true flag asks for the callable to run in a transaction.
        return CoroutinesRoom.execute(this.db, true, new InsertBatchCallable(this, item), c);
    }

    @Override // notifications.NotificationBatchDao
    public final Object fetchBatch(Continuation<? super List<NotificationBatchDataItem>> c) {
        try {
            // The query takes zero bind arguments; QueryAllBatchesCallable releases it once the
            // cursor has been read.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_batch_data", 0);
            // This signal is handed, together with the launched job, to the cancellation handler
            // registered below.
            CancellationSignal cancellationSignal = new CancellationSignal();
            QueryAllBatchesCallable queryCallable = new QueryAllBatchesCallable(this, statement);
            Object result;
            // Inside an open transaction the query runs directly, otherwise on the shared query dispatcher.
            if (this.db.isOpenInternal() && this.db.inTransaction()) {
                result = queryCallable.call();
            } else {
                c.getContext().get(TransactionElement.Key);
                Map<String, Object> backingFieldMap = this.db.getBackingFieldMap();
                // The dispatcher is created from the query executor on first use and cached under
                // the QueryDispatcher key, so later calls on the same database reuse it.
                Object dispatcher = backingFieldMap.get("QueryDispatcher");
                if (dispatcher == null) {
                    dispatcher = ExecutorsKt.from(this.db.getQueryExecutor());
                    backingFieldMap.put("QueryDispatcher", dispatcher);
                }
                CoroutineDispatcher queryDispatcher = (CoroutineDispatcher) dispatcher;
                // Wraps the caller's intercepted continuation so the query result resumes the
                // caller; it is made cancellable before the job starts.
                CancellableContinuationImpl<Object> cancellable = new CancellableContinuationImpl<>((Continuation<Object>) (Continuation) CoroutineInterceptKt.intercepted(c), 1);
                cancellable.initCancellability();
                // The query runs on the query dispatcher in GlobalScope, detached from the
                // caller's scope; ExecuteCallableBlock receives the callable and the cancellable
                // continuation.
                Job job = BuildersKt.launch(GlobalScope.INSTANCE, queryDispatcher, CoroutineStart.DEFAULT, new ExecuteCallableBlock((Callable) queryCallable, cancellable, null));
                cancellable.invokeOnCancellation(new e_2(cancellationSignal, job));
                // getResult returns the list if the job has already finished, and otherwise the
                // coroutine suspension marker, which resumes the caller later.
                result = cancellable.getResult();
            }
            return result;
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow, so callers see
            // the original exception.
            throw sneakyThrow(t);
        }
    }

    @Override // notifications.NotificationBatchDao
    public final Object countPending(Continuation<? super Integer> c) {
        // Deletes every row of notification_batch_data and returns how many rows were removed. It
        // uses the shared delete statement inside its own transaction, nested in the transaction
        // requested from CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = NotificationBatchDaoImpl.this.deletionAdapter.acquire();
                Integer deletedRows;
                try {
                    NotificationBatchDaoImpl.this.db.beginTransaction();
                    try {
                        // executeUpdateDelete gives the affected row count, which is 0 when the
                        // table is already empty.
                        deletedRows = Integer.valueOf(_stmt.executeUpdateDelete());
                        NotificationBatchDaoImpl.this.db.setTransactionSuccessful();
                    } finally {
                        NotificationBatchDaoImpl.this.db.endTransaction();
                    }
                } finally {
                    // Release runs even when the delete throws, so the shared statement can be
                    // acquired again.
                    NotificationBatchDaoImpl.this.deletionAdapter.release(_stmt);
                }
                return deletedRows;
            }
        }, c);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
