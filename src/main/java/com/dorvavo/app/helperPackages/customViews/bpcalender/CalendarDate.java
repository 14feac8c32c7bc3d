/*
 * A day, month and year that the calendar hands to DateSelectListener and prints in two formats.
 * getYrMonDay treats month as zero-based and adds one, while getFormattedDate passes month
 * unchanged to Month.get.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import com.dorvavo.app.helperPackages.utils.Month;

import java.io.Serializable;
import java.util.Locale;

public final class CalendarDate implements Serializable {
    int month;
    int year;
    int date;

    public CalendarDate(int date, int month, int year) {
        this.date = date;
        this.month = month;
        this.year = year;
    }

    public String getFormattedDate() {
        String dateStr = String.format(Locale.ENGLISH, "%02d", date);
        return dateStr + "-" + Month.get(month) + "-" + year;
    }

    public String getYrMonDay() {
        String dateStr = String.format(Locale.ENGLISH, "%02d", date);
        // Date 5, month 0 and year y give y-01-05.
        String monthStr = String.format(Locale.ENGLISH, "%02d", (month+1));

        return year + "-" + monthStr + "-" + dateStr;
    }
}
