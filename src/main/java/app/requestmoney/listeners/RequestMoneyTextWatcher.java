/*
 * Watches the search field of FragmentRequestMoney: on each text change it wipes the field if the
 * text holds a minus sign, then forwards the text, tagged 0, to mSearchPublishSubject when that
 * subject is set.
 */
package app.requestmoney.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;

public final class RequestMoneyTextWatcher implements TextWatcher {
    public final FragmentRequestMoney fragment;

    public RequestMoneyTextWatcher(FragmentRequestMoney fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText("") fires this method again with empty text, which skips this check and forwards
        // an empty string before this call goes on to forward the text that held the dash.
        if ((s.length() > 0) && (s.toString().contains("-"))) {
            fragment.mEditText.getEditText().setText("");
        }
        if (fragment.mSearchPublishSubject != null) {
            fragment.mSearchPublishSubject.onNext(new TaggedValue<>(s.toString(), 0));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
