package androidx.navigation;

import android.content.IntentFilter;

import androidx.lifecycle.ValueFactory;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/** The app's merged helper: kind 5 makes the filter for the SMS retriever's broadcast; d joins text and a value. */
public final class x_2 implements ValueFactory<Object> {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
    }

    /** text followed by value. */
    public static String d(String text, Object value) {
        return text + value;
    }
}
