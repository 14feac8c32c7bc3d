/*
 * Reacts only to the IME done action on the amount field, pushing TaggedValue(true, 4) onto the
 * owner's searchSubject.
 */
package app.requestmoney.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final FragmentContactMoneyInput owner;

    public DoneActionListener(final FragmentContactMoneyInput any) {
        this.owner = any;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if (actionId != 6) {
            // Returning false leaves other actions to the editor's default handling, while true
            // marks the done action as consumed.
            return false;
        } else {
            // A null searchSubject throws inside the try and is only logged; done is still
            // reported as handled.
            try {
                this.owner.searchSubject.onNext(new TaggedValue<>(true, 4));
            } catch (Exception e) {
                HelperUtils.logException(e);
            }
            return true;
        }
    }
}
