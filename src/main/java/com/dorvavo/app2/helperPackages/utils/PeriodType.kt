/*
 * Time units that PeriodData turns into short labels.
 */
package com.dorvavo.app2.helperPackages.utils

enum class PeriodType {
    Second,
    Minute,
    Hour,
    Day,
    Month,
    Year
}
