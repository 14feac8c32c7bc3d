/*
 * Forwards every edit of the contact search field as a TaggedValue with tag 0 on the owner's
 * publishSubject.
 */
package app.requestmoney.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactSearchHeader;

public final class ContactSearchWatcher implements TextWatcher {

    public final FragmentContactSearchHeader owner;

    public ContactSearchWatcher(FragmentContactSearchHeader FragmentContactSearchHeader) {
        this.owner = FragmentContactSearchHeader;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made before publishSubject is set are dropped instead of throwing.
        if (null != owner.publishSubject) {
            // Tag 0 with a String is the shape that ContactFilterFunction's default branch lets
            // through, provided the text is 10 characters long.
            owner.publishSubject.onNext(new TaggedValue<>(s.toString(), 0));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
