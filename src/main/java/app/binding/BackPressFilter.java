package app.binding;

import androidx.fragment.app.FragmentActivity;

import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityAllTransactions;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;

import io.reactivex.internal.operators.observable.a0_2;

import app.dispatch3.ActionCallback;
import functional.Executable;
import handlers.ActionHandler;

/**
 * One object serves four callback roles. The constructor argument is not stored, so every instance
 * behaves alike.
 */
public final class BackPressFilter implements TypeConverter, Executable, ActionCallback, ActionHandler {

    public BackPressFilter(int kind) {
    }

    @Override
    public final void subscribe(a0_2.a_2 emitter) {
        // Signals the emitter as soon as it is subscribed.
        emitter.a();
    }

    /**
     * The argument must be a FragmentActivity, or a ClassCastException is thrown.
     */
    @Override
    public final void execute(Object activity) {
        ((FragmentActivity) activity).onBackPressed();
    }

    /**
     * Delegates to ActivityAllTransactions; the argument must be a TransactionInfo.
     */
    @Override
    public final boolean test(Object transaction) {
        return ActivityAllTransactions.filterTransaction((TransactionInfo) transaction);
    }
}
