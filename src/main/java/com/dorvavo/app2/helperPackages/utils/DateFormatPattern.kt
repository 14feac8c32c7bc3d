package com.dorvavo.app2.helperPackages.utils

/**
 * Date patterns for DateUtils, in SimpleDateFormat syntax.
 */
enum class DateFormatPattern(val pattern: String) {
    DAY_NAME_DATE("EEEE, dd MMM yyyy"),
    FILE_TIMESTAMP("yyyyMMdd_HHmmss")
}
