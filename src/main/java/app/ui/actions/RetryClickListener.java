package app.ui.actions;

import android.os.Bundle;

import app.cache.ErrorCategory;
import app.callback.ItemListener;
import app.session.callback.SessionListener;

import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentTransactionList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

/**
 * Callback object shared by several screens; kind selects what it does: 11 takes the transaction
 * list's arguments, 12 hands data read from the cache to a session listener, 13 records an error
 * with the crash reporter that is its target.
 */
public final class RetryClickListener implements ItemListener<Object>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A cache that holds nothing tells the listener so; else the cached data goes to it. */
    @Override
    @SuppressWarnings("unchecked")
    public void onItemSelected(Object cached) {
        SessionListener<Object> listener = (SessionListener<Object>) target;
        if (cached != null) {
            listener.deliver(cached, ErrorCategory.CachedData);
        } else {
            listener.onSessionEvent(ErrorCategory.CachedData);
        }
    }

    @Override
    public void accept(Object value) {
        if (kind == 13) {
            ((FirebaseCrashlytics) target).recordException((Throwable) value);
        } else if (kind == 11) {
            // The arguments name the list's tab: "qr_txn" is the UPI transactions, else settlements.
            ((FragmentTransactionList) target).hasMorePages = ((Bundle) value).getBoolean("qr_txn");
        }
    }
}
