/*
 * Supplies the calendar grid: positions 0 to 6 are week-title cells and the rest are day cells,
 * all read from the DayModel list shared with BpSimpleCalender. It holds the shown month and year,
 * which callers set, and captures today once when it is built. CalendarDialogFragment uses
 * compareDate and setDayState to restyle day cells against today and the selected dates. Day-cell
 * clicks go through a DispatchClickListener of kind 0 to the DateSelectListener held weakly in
 * listenerRef.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.n0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/*
Calendar adapter showing the week titles and the day cells and updating the states of the days
 */
public final class CalendarAdapter extends RecyclerView.Adapter {

    public int month;
    public int year;
    public final List<DayModel> dayModels;
    /**
     * Computed once, so an adapter kept past midnight still compares against the day on which it
     * was created.
     */
    public final CalendarDate today;
    /**
     * When this is null or its listener has been collected, day clicks are ignored.
     */
    public WeakReference<DateSelectListener> listenerRef;

    public CalendarAdapter(ArrayList dayModels) {
        this.dayModels = dayModels;
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        today = new CalendarDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
    }

    public final void setDayState(DayModel dayModel, DayState presentState, DayState normalState) {
        int res = compareDate(dayModel, today);
        if (res == 0) {
            dayModel.state = presentState;
        } else {
            dayModel.state = normalState;
        }
    }

    /**
     * Only the day number comes from the cell; the year and month are this adapter's own, and
     * toDate must use the same month scale. Cell text must parse as an integer, so title and blank
     * cells throw NumberFormatException. Example: with the same year and month, text "12" against
     * date 15 gives -1.
     */
    public final int compareDate(DayModel day, CalendarDate toDate) {

        // compare year then month then date with respective values
        if (year > toDate.year) {
            return 1;
        } else if (year < toDate.year) {
            return -1;
        } else {
            if (month > toDate.month) {
                return 1;
            } else if (month < toDate.month) {
                return -1;
            } else {
                return Integer.compare(Integer.parseInt(day.getText()), toDate.date);
            }
        }
    }

    // returns  a view type 0 for week column stuff for first 7 views
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position < 7) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    // creates the week title or day view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType 0 for week column stuff
        if (viewType == 0) {
            View typeLayoutView = androidx.compose.foundation.gestures.b.a(parent, R.layout.item_calendar_type, parent, false);
            vh = new BaseDayViewHolder(typeLayoutView);
        } else {
            View layout = androidx.compose.foundation.gestures.b.a(parent, R.layout.item_calendar_date, parent, false);
            vh = new DayViewHolder(layout);

            n0_2 adapterCallback = new n0_2(this, 11);
            DispatchClickListener dispatchClickListener = new DispatchClickListener(vh, adapterCallback, 0);

            ((DayViewHolder) vh).dayText = layout.findViewById(R.id.textViewDay);
            ((DayViewHolder) vh).leftBar = layout.findViewById(R.id.leftBar);
            ((DayViewHolder) vh).rightBar = layout.findViewById(R.id.rightBar);

            // Only day cells get a click listener, attached to their linearLayoutDate view; title
            // cells stay unclickable.
            View clickView = layout.findViewById(R.id.linearLayoutDate);

            clickView.setOnClickListener(dispatchClickListener);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseDayViewHolder) holder).bind(dayModels.get(position));
    }

    @Override
    public int getItemCount() {
        return dayModels.size();
    }
}
