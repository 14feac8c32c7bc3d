/*
 * Names date-format pattern strings, each constant carrying the SimpleDateFormat text in pattern;
 * UNSUPPORTED holds the literal word instead of a pattern.
 */
package dateformat

enum class DateFormatPattern(val pattern: String) {
    FILE_TIMESTAMP("yyyyMMdd_HHmmss"),
    FULL_DATE("yyyy-MM-dd"),
    FULL_DATETIME("yyyy-MM-dd HH:mm:ss"),
    TIME_ONLY("HH:mm:ss"),
    READABLE_DATE("dd MMM yyyy"),
    READABLE_DATETIME("dd MMM yyyy, hh:mm a"),
    DAY_NAME_DATE("EEE | MMM dd, yyyy"),
    BE_TIMESTAMP_FORMAT("yyyy-MM-dd'T'HH:mm:ss.SSS"),
    WIDGET_TRANSITION_FORMAT("dd MMM ‘yy | hh:mm a"),
    UNSUPPORTED("unsupported");

    companion object
}
