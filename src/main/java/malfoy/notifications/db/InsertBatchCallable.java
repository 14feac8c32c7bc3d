/*
 * Inserts one item through the DAO's insertion adapter inside a database transaction, as the work
 * that saveItem hands to Room's coroutine runner.
 */
package malfoy.notifications.db;

import com.horcrux.malfoy.model.NotificationBatchDataItem;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertBatchCallable implements Callable<Unit> {
    public final NotificationBatchDataItem item;
    public final NotificationBatchDaoImpl dao;

    public InsertBatchCallable(NotificationBatchDaoImpl dao, NotificationBatchDataItem item) {
        this.dao = dao;
        this.item = item;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.db.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.item);
            // The transaction is marked successful only after insert returns; if insert throws,
            // endTransaction in finally rolls the insert back and the exception propagates.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
