package androidx.datastore.preferences.protobuf;

import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;

import io.reactivex.functions.Predicate;

/** The app's merged helper: lets through the search-text events (tag 0) of the contact search stream. */
public final class SearchTextFilter implements Predicate<TaggedValue> {
    @Override
    public boolean test(TaggedValue value) {
        return value.tag == 0;
    }
}
