/*
 * Shared English-locale date patterns: two-digit day, abbreviated month, an apostrophe (written ''
 * in the pattern) before a two-digit year, and 12-hour time with an AM/PM marker.
 */
package com.dorvavo.app.helperPackages.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatter {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM ''yy hh:mm a", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM ''yy", Locale.ENGLISH);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
}
