/*
 * Pairs an amount with a time unit and gives the unit's short label, made plural when the amount
 * is above one.
 */
package com.dorvavo.app2.helperPackages.utils

data class PeriodData(
    val period: Int,
    val type: PeriodType
) {
    val periodTypeStr: String
        get() {
            var str = when (type) {
                PeriodType.Second -> "sec"
                PeriodType.Minute -> "min"
                PeriodType.Hour -> "hr"
                PeriodType.Day -> "day"
                PeriodType.Month -> "month"
                PeriodType.Year -> "year"
            }
            // For example, period 3 with Hour gives "hrs", while 1 and 0 keep "hr".
            if(period > 1)
                str += "s"
            return str
        }
}
