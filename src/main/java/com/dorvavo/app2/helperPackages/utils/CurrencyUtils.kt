package com.dorvavo.app2.helperPackages.utils

import android.icu.text.NumberFormat
import java.util.Locale

object CurrencyUtils {
    /**
     * Groups digits the Indian way, with at most two decimals and none for a whole amount:
     * 123456.5 gives "1,23,456.5". The currency sign is left to the caller.
     */
    fun getFormattedAmount(amount: Number): String =
        NumberFormat.getNumberInstance(Locale("en", "IN")).apply { maximumFractionDigits = 2 }.format(amount)
}
