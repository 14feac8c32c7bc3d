/*
 * Turns an epoch-seconds timestamp into one coarse count-and-unit of elapsed time, and formats the
 * current moment as a UTC ISO-8601 instant string. Fixed second counts per unit feed getPeriod,
 * which tests from the largest unit down.
 */
package com.dorvavo.app2.helperPackages.utils

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.abs

object TimeUtils {
    private const val SecondsInMinutes = 60L
    private const val SecondsInHour = SecondsInMinutes * 60
    private const val SecondsInDay = SecondsInHour * 24
    /**
     * Months are a flat 30 days and years 365.25 days (31,557,600 s), so results are approximate
     * spans, not calendar-exact ones.
     */
    private const val SecondsInMonth = 30 * SecondsInDay
    private const val SecondsInYear = (365.25 * SecondsInDay).toLong()

    val currentTimeInUtc: String get() = Instant.now().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)

    fun getPeriod(from: Long): PeriodData {
        // `from` must be in seconds, not milliseconds; abs makes a future timestamp count the same
        // as a past one.
        val diffInSeconds = abs((System.currentTimeMillis() / 1000) - from)
        // The first unit reached wins and the count is truncated: 7,200 s gives PeriodData(2,
        // Hour), 7,199 s gives PeriodData(119, Minute), and 59 s falls through to Second.
        return when {
            diffInSeconds >= SecondsInYear -> PeriodData((diffInSeconds / SecondsInYear).toInt(), PeriodType.Year)
            diffInSeconds >= SecondsInMonth -> PeriodData((diffInSeconds / SecondsInMonth).toInt(), PeriodType.Month)
            diffInSeconds >= SecondsInDay -> PeriodData((diffInSeconds / SecondsInDay).toInt(), PeriodType.Day)
            diffInSeconds >= SecondsInHour -> PeriodData((diffInSeconds / SecondsInHour).toInt(), PeriodType.Hour)
            diffInSeconds >= SecondsInMinutes -> PeriodData((diffInSeconds / SecondsInMinutes).toInt(), PeriodType.Minute)
            else -> PeriodData(diffInSeconds.toInt(), PeriodType.Second)
        }
    }
}
