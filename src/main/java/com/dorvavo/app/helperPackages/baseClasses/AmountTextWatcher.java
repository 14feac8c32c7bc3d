package com.dorvavo.app.helperPackages.baseClasses;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands a form field's new text to its listener on every change.
 */
public final class AmountTextWatcher implements TextWatcher {
    public interface TextListener {
        void onTextChanged(String text);
    }

    private final TextListener listener;

    public AmountTextWatcher(TextListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
