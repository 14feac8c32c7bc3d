/*
 * Turns numbers and numeric text into Indian-locale display strings, either currency with the
 * rupee sign and lakh-style grouping or plain grouped numbers. Both formats are built once and
 * shared. The amount methods change the shared currency format's minimum fraction digits on every
 * call, just before formatting.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app2.R;

import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyFormatter {

    public static final NumberFormat currencyFormat;
    public static final NumberFormat numberFormat;

    static {
        currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        numberFormat = NumberFormat.getInstance(new Locale("en", "in"));
    }

    public static String formatWholeAmount(String amount) {
        String value = amount;
        try {
            // Whole-number check: "12.0" has ceiling 12.0, equal to itself, so "12" is returned;
            // "12.5" has ceiling 13.0 and stays "12.5"; text that does not parse is logged and
            // returned unchanged.
            double d = Math.ceil(Double.parseDouble(amount));
            double orignal = Double.parseDouble(amount);
            String dd = Double.toString(d);
            if (Double.parseDouble(dd) == orignal) {
                value = String.valueOf(Double.valueOf(amount).intValue());
            }
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
        return value;
    }

    public static String formatAmount(Number amount) {
        String mAmount;
        try {
            // Whole amounts show no decimals and others show two, so 1500 gets no fraction and
            // 1500.5 gets two digits; the setting stays on the shared format until the next call
            // changes it.
            if (Math.ceil((amount).floatValue()) == ((amount).floatValue())) {
                currencyFormat.setMinimumFractionDigits(0);
            } else {
                currencyFormat.setMinimumFractionDigits(2);
            }

            mAmount = currencyFormat.format(amount);
        } catch (Exception e) {
            mAmount = DorvaVoApplication.appContext.getString(R.string.rupee) + " " + amount;
        }
        return mAmount;
    }

    public static String formatDoubleAmount(Double amount) {
        String mAmount;
        try {
            if (Math.ceil((amount).floatValue()) == ((amount).floatValue())) {
                currencyFormat.setMinimumFractionDigits(0);
            } else {
                currencyFormat.setMinimumFractionDigits(2);
            }

            mAmount = currencyFormat.format(amount);
        } catch (Exception e) {
            mAmount = DorvaVoApplication.appContext.getString(R.string.rupee) + amount;
        }
        return mAmount;
    }

    /** "125000" becomes "1,25,000". Text that is not a number is returned as given. */
    public static String currencyWithCommaSeperator(String amount) {
        try {
            return numberFormat.format(Double.parseDouble(amount));
        } catch (Exception e) {
            return amount;
        }
    }
}
