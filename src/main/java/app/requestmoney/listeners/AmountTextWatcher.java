/*
 * Turns each edit of the amount field into a MoneyRequest pushed onto the owner's searchSubject
 * with tag 1, after first calling showSuccess on the owner. Text that cannot be parsed still emits
 * a request, with a null amount.
 */
package app.requestmoney.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

public final class AmountTextWatcher implements TextWatcher {
    public final FragmentContactMoneyInput owner;

    public AmountTextWatcher(final FragmentContactMoneyInput any) {
        this.owner = any;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.showSuccess();
        String amount = s.toString();
        // A leading '.' clears the field; setText fires this watcher again with empty text, which
        // then fails to parse and sends a request with a null amount.
        if (null != amount && amount.length() > 0 && amount.charAt(0) == '.') {
            this.owner.amountInput.setText("");
        } else {
            try {
                if (null != this.owner.searchSubject) {
                    this.owner.searchSubject.onNext(
                        new TaggedValue<>(new MoneyRequest(
                            Double.parseDouble(String.valueOf(s)),
                            "name",
                            this.owner.phoneView.getText().toString(),
                            "",
                            "Notes lele"),
                                1));
                }
            } catch (Exception e) {
                // Parse failures still emit, with a null amount, so an unparsable entry produces
                // an event just like a valid one.
                if (null != this.owner.searchSubject) {
                    this.owner.searchSubject.onNext(
                        new TaggedValue<>(new MoneyRequest(
                            null,
                            "name",
                            this.owner.phoneView.getText().toString(),
                            "",
                            "Notes lele"),
                                1));
                }
                HelperUtils.logException(e);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
