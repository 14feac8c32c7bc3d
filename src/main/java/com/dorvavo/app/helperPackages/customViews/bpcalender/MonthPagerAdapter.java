/*
 * Pages through pageCount months ending with the current one, building a FragmentCalender for each
 * page. Its arguments give the year, the zero-based month, the month length and the weekday of the
 * first day. All fragments share one RangeSelectionListener, which writes the chosen start and end
 * into selectedDates and then runs refreshCallback. compareDates orders two dates for that
 * listener.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.m_2;

import java.util.Calendar;
import java.util.Locale;

public final class MonthPagerAdapter extends FragmentStatePagerAdapter {

    public final Calendar tempCalendar;
    public final int pageCount;
    public final Calendar calendar;
    public final SparseArray<FragmentCalender> fragments;
    public final Runnable refreshCallback;
    /**
     * Index 0 is the range start; index 1 is the end, or null while only a start is picked.
     */
    public final CalendarDate[] selectedDates = new CalendarDate[2];
    public final RangeSelectionListener selectionListener;
    public final Calendar startCalendar;

    public MonthPagerAdapter(FragmentManager fm, final m_2 refreshCalCb, final int pageCount) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible month is
        // resumed.
        super(fm, 1);
        calendar = Calendar.getInstance(Locale.ENGLISH);
        tempCalendar = Calendar.getInstance(Locale.ENGLISH);
        fragments = new SparseArray<>();
        selectionListener = new RangeSelectionListener(this);
        refreshCallback = refreshCalCb;
        this.pageCount = pageCount;
        startCalendar = Calendar.getInstance(Locale.ENGLISH);
        // With pageCount 12 the start lies 11 months back, so page 0 is that month and page 11 is
        // the current one.
        startCalendar.add(Calendar.MONTH, (pageCount - 1) * -1);

    }

    /**
     * Returns 1 when date2 is later than date1, -1 when it is earlier and 0 when they are equal,
     * comparing year, then month, then day. For example, in the same year, date1 month 3 and date2
     * month 5 give 1.
     */
    public static int compareDates(CalendarDate date1, CalendarDate date2) {
        if (date2.year > date1.year) {
            return 1;
        } else if (date2.year < date1.year) {
            return -1;
        } else {
            if (date2.month > date1.month) {
                return 1;
            } else if (date2.month < date1.month) {
                return -1;
            } else {
                return Integer.compare(date2.date, date1.date);
            }
        }
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final Fragment getItem(int i) {
        tempCalendar.setTimeInMillis(startCalendar.getTimeInMillis()); // clone start calendar
        tempCalendar.add(Calendar.MONTH, i);
        int year = tempCalendar.get(Calendar.YEAR);
        int month = tempCalendar.get(Calendar.MONTH);
        int lastDay = tempCalendar.getActualMaximum(Calendar.DATE);
        tempCalendar.set(Calendar.DATE, 1); // day of week at the first day of this month
        // Calendar counts Sunday as 1 through Saturday as 7.
        int firstDayOfWeek = tempCalendar.get(Calendar.DAY_OF_WEEK);
        Bundle extras = new Bundle();
        extras.putInt("year", year);
        extras.putInt("month", month);
        extras.putInt("last_day", lastDay);
        extras.putInt("first_day_of_week", firstDayOfWeek);
        FragmentCalender fragment = new FragmentCalender();
        fragment.setArguments(extras);
        fragment.listener = selectionListener;
        // Keeps the latest fragment made for each position; an earlier one at the same index is
        // replaced.
        fragments.put(i, fragment);
        return fragment;
    }
}
