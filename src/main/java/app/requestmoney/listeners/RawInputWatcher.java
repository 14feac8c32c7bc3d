/*
 * Pushes the raw text of each edit onto the owner's searchSubject with tag 3, without parsing it,
 * unlike AmountTextWatcher, which sends a tag 1 MoneyRequest.
 */
package app.requestmoney.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

public final class RawInputWatcher implements TextWatcher {
    public final FragmentContactMoneyInput owner;

    public RawInputWatcher(final FragmentContactMoneyInput any) {
        this.owner = any;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // A null searchSubject throws inside the try and is only logged, so the edit itself
            // still goes through.
            this.owner.searchSubject.onNext(new TaggedValue<>(s.toString(), 3));
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
