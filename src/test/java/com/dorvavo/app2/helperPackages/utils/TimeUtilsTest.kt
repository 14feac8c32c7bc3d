package com.dorvavo.app2.helperPackages.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The inbox's "N units ago": the largest whole unit, truncated, with a plural above one. */
class TimeUtilsTest {

    private fun ago(seconds: Long): String {
        val period = TimeUtils.getPeriod(System.currentTimeMillis() / 1000 - seconds)
        return "${period.period} ${period.periodTypeStr}"
    }

    @Test
    fun theLargestWholeUnitIsShown() {
        assertEquals("2 mins", ago(150))
        assertEquals("1 hr", ago(5_400))
        assertEquals("2 days", ago(2 * 86_400 + 3_600))
        assertEquals("1 month", ago(45L * 86_400))
        assertEquals("1 year", ago(400L * 86_400))
    }

    @Test
    fun aTimeAheadCountsLikeOneBehind() {
        assertEquals("1 hr", ago(-5_400))
    }
}
