/*
 * Date and time pattern strings in SimpleDateFormat syntax; the fields are static but not final,
 * so any code can reassign them.
 */
package com.dorvavo.app2.helperPackages.utils;

public class DateFormatPatterns {
    static public String SIMPLE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static public String FORMAT_YEAR_MONTH_DATE = "yyyy-MM-dd";
    static public String SIMPLE_TIME_FORMAT = "HH:mm";
    static public String SIMPLE_TIME_FORMAT_AM_PM = "hh:mm aa";
    static public String FORMAT_DATE_MONTH = "dd MMM";
    static public String FORMAT_DATE_MONTH_YEAR = "dd-MM-yyyy";
    static public String FORMAT_YEAR_FULL_MONTH_DATE = "dd MMM yyyy";
    static public String DATE_BAR_TIME = "dd MMM yy  |  hh:mm aa";
    /**
     * The doubled single quote prints one literal apostrophe before the two-digit year.
     */
    static public String PSTLMNT_FORMAT_YEAR_FULL_MONTH_DATE = "dd MMM ''yy";
}
