/*
 * Provides one month page of the calendar pager. It inflates a BpSimpleCalender and fills it from
 * the year, last_day, month and first_day_of_week arguments, or else with the current month.
 * listener must be assigned before onCreateView, because its value is copied into the calendar
 * adapter's weak reference there.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvavo.app.R;

import java.lang.ref.WeakReference;

public class FragmentCalender extends Fragment {

    /*
     BpSimpleCalender object
     */

    public BpSimpleCalender calendarView;
    public DateSelectListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_calender, container, false);
        calendarView = view.findViewById(R.id.calculatorView);
        Bundle extras = getArguments();
        DateSelectListener dateSelectListener = listener;
        if (extras != null) {
            int year = extras.getInt("year", 0);
            int lastDay = extras.getInt("last_day", 0);
            int month = extras.getInt("month", 12);
            int firstDayOfWeek = extras.getInt("first_day_of_week", 7);
            calendarView.adapter.listenerRef = new WeakReference<DateSelectListener>(dateSelectListener);
            // fall back to the current month when the arguments are incomplete
            if (year != 0 && lastDay != 0 && month < 12 && firstDayOfWeek <= 7) {
                calendarView.populateMonth(firstDayOfWeek, lastDay, month, year);
            } else {
                calendarView.showCurrentMonth();
            }
        } else {
            // Without arguments, the adapter's listenerRef is never set, so day taps on this page
            // are ignored.
            calendarView.showCurrentMonth();
        }
        return view;
    }
}
