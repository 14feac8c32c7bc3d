package com.dorvavo.app2.helperPackages.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Amounts on the home screen are grouped the Indian way, with paise only when there are some. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyUtilsTest {
    @Test
    fun amountsUseLakhGroupingAndAtMostTwoDecimals() {
        assertEquals("1,23,456", CurrencyUtils.getFormattedAmount(123456.0))
        assertEquals("12,34,567.5", CurrencyUtils.getFormattedAmount(1234567.5))
        assertEquals("99.99", CurrencyUtils.getFormattedAmount(99.989))
    }
}
