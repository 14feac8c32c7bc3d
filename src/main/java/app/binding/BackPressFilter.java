/*
 * Bundles three unrelated callbacks on one object, chosen by the interface a caller uses. As an
 * Observable source it completes at once with no items. As an action it calls onBackPressed on a
 * FragmentActivity. As an RxJava predicate it keeps the transactions that
 * ActivityAllTransactions.filterTransaction accepts.
 */
package app.binding;

import androidx.fragment.app.FragmentActivity;

import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityAllTransactions;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;


import app.dispatch3.ActionCallback;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class BackPressFilter implements TypeConverter, Predicate, ActionCallback, ObservableOnSubscribe {

    public BackPressFilter(int kind) {
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onComplete();
    }

    @Override
    public final void execute(Object activity) {
        ((FragmentActivity) activity).onBackPressed();
    }

    @Override
    public final boolean test(Object transaction) {
        return ActivityAllTransactions.filterTransaction((TransactionInfo) transaction);
    }
}
