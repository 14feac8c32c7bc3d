/*
 * Supplies two RxJava mapping steps chosen by kind. Kind 0 turns a search term into the matching
 * contacts from the fragment's listener. Any other kind gates tagged phone input, and the fragment
 * is cast to FragmentContactList only in kind 0.
 */
package app.requestmoney.listeners;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactList;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;

import java.util.ArrayList;

public final class ContactFilterFunction implements Function {

    public final BaseFragment fragment;
    public final int kind;

    public ContactFilterFunction(BaseFragment fragment, int index) {
        kind = index;
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object $val_param) {
        switch (kind){
            case 0 :
                FragmentContactList $$this = (FragmentContactList) fragment;
                TaggedValue $val = (TaggedValue<String>) $val_param;
                int flag = FragmentContactList.DEFAULT_FLAG;
                ArrayList result = new ArrayList();
                String searchTerm = (String) $val.value;

                // Digits search by phone number, anything else by name
                if (TextUtils.isDigitsOnly(searchTerm)) {
                    // With no listener, the empty list created above is returned.
                    if ($$this.listener != null) {
                        result = new ArrayList();
                        for (Customer contact : $$this.listener.getContacts()) {
                            if (null != contact.getPhoneNumber() && contact.getPhoneNumber().contains(searchTerm))
                                result.add(new Customer(
                                        null == contact.getName() ? "" : contact.getName(),
                                        contact.getPhoneNumber()));
                        }
                    }
                } else {
                    if ($$this.listener != null) {
                        result = new ArrayList();
                        for (Customer contact : $$this.listener.getContacts()) {
                            // Name search ignores case, so "mart" matches both "Mart" and "SMART".
                            if (null != contact.getName() && contact.getName().toLowerCase().contains(searchTerm.toLowerCase())) {
                                result.add(contact);
                            }
                        }
                    }
                }
                return result;
            default:
                TaggedValue $val1 = (TaggedValue) $val_param;
                // Only a 10 character phone entry is passed through unchanged
                if ($val1.tag != 0) {
                    $val1 = new TaggedValue<>(null, 0);
                } else {
                    Object value = $val1.value;
                    if (value instanceof String) {
                        if (((String) value).length() != 10) {
                            $val1 = new TaggedValue<>(null, 0);
                        }
                    } else {
                        $val1 = new TaggedValue<>(null, 0);
                    }
                }
                return $val1;

        }

    }
}
