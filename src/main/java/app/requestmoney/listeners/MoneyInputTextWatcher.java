package app.requestmoney.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentMoneyInput;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

/**
 * Reacts to every edit of the amount field and pushes a MoneyRequest tagged 1 to amountSubject when
 * that subject is set.
 */
public final class MoneyInputTextWatcher implements TextWatcher {
    public final FragmentMoneyInput fragment;
    public MoneyInputTextWatcher(final FragmentMoneyInput fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for every change, including the empty text produced by the clearing below. An empty
        // amount puts the button back as the fragment starts it, disabled (its off background).
        if (s.length() == 0) {
            fragment.actionButton.setBackground(R.drawable.round_border_filled_button_off);
        } else {
            fragment.showSuccess();
        }
        String text = s.toString();
        boolean startsWithDot = text != null && text.length() > 0 && text.charAt(0) == '.';
        if (startsWithDot) {
            // setText("") fires this watcher again with empty text. parseDouble("") then throws,
            // so the catch branch runs.
            fragment.amountInput.setText("");
        } else {
            try {
                if (fragment.amountSubject != null) {
                    fragment.amountSubject.onNext(new TaggedValue<>(new MoneyRequest(Double.parseDouble(String.valueOf(s)), fragment.nameText.getText().toString(), fragment.phoneText.getText().toString(), "", "Notes lele"), 1));
                }
            } catch (Exception e) {
                // Unparsable input is still emitted, with a null amount.
                if (fragment.amountSubject != null) {
                    fragment.amountSubject.onNext(new TaggedValue<>(new MoneyRequest(null, fragment.nameText.getText().toString(), fragment.phoneText.getText().toString(), "", "Notes lele"), 1));
                }
                HelperUtils.logException(e);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
