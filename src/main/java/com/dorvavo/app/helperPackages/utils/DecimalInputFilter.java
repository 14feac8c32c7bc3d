package com.dorvavo.app.helperPackages.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for amounts with up to 7 whole digits and 1 decimal digit.
 */
public final class DecimalInputFilter implements InputFilter {

    public final Pattern pattern;

    public DecimalInputFilter() {
        final int beforeDigits = 7; // Make sure these values are at least 1.
        final int afterDecimal = 1;
        pattern = Pattern.compile("[0-9]{0," + (beforeDigits) + "}+((\\.[1-9]{0," + (afterDecimal)
                + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Reject the edit when the resulting text no longer fits the pattern
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!pattern.matcher(result).matches())
            return "";

        // Null keeps the edit exactly as typed.
        return null;
    }
}
