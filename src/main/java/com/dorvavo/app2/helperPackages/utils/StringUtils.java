/*
 * Static null-tolerant checks for objects, strings and Uris, plus a word capitalizer built on
 * isValidString. Nested holders carry deep-link type codes and copies of the DateFormatPatterns
 * and DynamicHtmlKey values, all static but not final.
 */
package com.dorvavo.app2.helperPackages.utils;

import android.net.Uri;

public class StringUtils {

    static public boolean isValidValue(Object value) {
        return (value != null);
    }

    static public boolean isValidString(String value) {
        // Stricter than isNotEmpty: also rejects the literal text "null", which String.valueOf
        // gives for a null reference; whitespace such as " " still passes.
        return (value != null && !value.equals("null") && value.length() > 0);
    }

    static public boolean isValidUri(Uri uri) {
        // Compared with equals, so any Uri equal to Uri.EMPTY is rejected, not just that instance.
        return (uri != null && !uri.equals(Uri.EMPTY));
    }

    static public boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    static public String capitalize(String sentence){
        if(!isValidString(sentence)) {
            return "";
        }

        // Splitting on single whitespace characters turns runs of spaces into empty words, which
        // the loop skips.
        String[] words = sentence.split("\\s");
        StringBuilder builder = new StringBuilder();
        for (String w : words) {
            if(!isValidString(w)) continue;
            // Each word is rebuilt as an upper-case first letter plus a lower-case rest: "hELLO
            // wORLD" gives "Hello World" with one space.
            builder.append(w.substring(0, 1).toUpperCase());
            if(w.length() > 1){
                builder.append(w.substring(1).toLowerCase());
            }
            builder.append(" ");
        }

        // Trim removes the space added after the last word; whitespace-only input leaves nothing,
        // so an empty string is returned.
        return isValidString(builder.toString().trim()) ? builder.toString().trim() : "";
    }


    public static class DEEPLINK_TYPE {
        public static int NATIVE_TYPE = 1;
        public static int NOTIFICATION_TYPE = 2;
        public static int EXTERNAL_TYPE = 3;
    }

    public static class DateFormatPatterns {
        static public String SIMPLE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        static public String FORMAT_YEAR_MONTH_DATE = "yyyy-MM-dd";
        static public String SIMPLE_TIME_FORMAT = "HH:mm";
        static public String SIMPLE_TIME_FORMAT_AM_PM = "hh:mm aa";
        static public String FORMAT_DATE_MONTH = "dd MMM";
        static public String FORMAT_DATE_MONTH_YEAR = "dd-MM-yyyy";
        static public String FORMAT_YEAR_FULL_MONTH_DATE = "dd MMM yyyy";
        static public String DATE_BAR_TIME = "dd MMM yy  |  hh:mm aa";
        static public String PSTLMNT_FORMAT_YEAR_FULL_MONTH_DATE = "dd MMM ''yy";
    }

    public static class DynamicHtmlKey {
        public static String WSOURCE =  "wsource";
        public static String WID =  "wid";
        public static String WROUTE =  "wroute";
        public static String GOLD_LOAN =  "gold_loan_leads";
        public static String KHATA = "khata";
        public static String INSURANCE =  "insurance";
        public static String KEY =  "key";

    }
}
