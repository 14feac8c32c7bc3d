/*
 * Draws a one-month calendar as a 7-column grid backed by a fixed list of 44 DayModel cells that
 * it shares with CalendarAdapter. The first 7 cells hold week names from setWeekName.
 * populateMonth or showCurrentMonth then write day numbers and states into the following cells and
 * refresh the adapter. Cells that never receive a day number keep empty text, which other code
 * treats as blank padding.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class BpSimpleCalender extends FrameLayout {

    public final CalendarAdapter adapter;
    /**
     * The same list object is handed to the adapter, so edits made here appear on screen after
     * notifyDataSetChanged.
     */
    public final ArrayList dayModels = new ArrayList<DayModel>();


    public BpSimpleCalender(Context context, AttributeSet attrs) {
        super(context, attrs);

        // first 7 cells hold the week names, the rest the days of the month
        for (int i = 0; i < 44; i++) {
            DayState normalState = DayState.UNSELECTED;
            DayModel model = new DayModel();
            model.text = "";
            model.state = normalState;
            dayModels.add(model);
        }

        adapter = new CalendarAdapter(dayModels);


        final View view = LayoutInflater.from(getContext()).inflate(R.layout.bp_simple_calender, this, false);
        addView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 7));
        recyclerView.setAdapter(adapter);
        setWeekName(new String[]{"Sun", "Mon", "Tue", "Wed", "Thr", "Fri", "Sat"});
    }

    // sets Mon, Tue, Wed... to recycler view parent views
    public void setWeekName(String[] weekName) {
        // weekName needs at least 7 entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < 7; index++) {
            ((DayModel) dayModels.get(index)).text = weekName[index];
        }
        adapter.notifyDataSetChanged();
    }

    // sets respective month date values to recycler view childs
    public final void populateMonth(int startOffset, int length, int month, int year) {
        // showCurrentMonth passes a Calendar.DAY_OF_WEEK value (Sunday is 1), so day 1 lands at
        // index 6 + startOffset. A month starting on Wednesday (4) puts day 1 at index 10, which
        // is column 3, under "Wed". The largest case, offset 7 with 31 days, ends at index 43, the
        // last of the 44 cells.
        int k = 6;
        k = (startOffset) + k;

        adapter.month = month;
        adapter.year = year;

        // Only FUTURE and PRESENT_UNSELECTED are assigned here; other cells keep their earlier
        // state, and the adapter is refreshed once all days are set.
        for (int i = 1; i <= length; i++) {
            ((DayModel) dayModels.get(k)).text = Integer.toString(i);

            CalendarDate nextDate = new CalendarDate(i, adapter.month, adapter.year);
            int result = MonthPagerAdapter.compareDates(adapter.today, nextDate);

            if (result > 0) {
                ((DayModel) dayModels.get(k)).state = DayState.FUTURE;
            } else if (result == 0) {
                ((DayModel) dayModels.get(k)).state = DayState.PRESENT_UNSELECTED;
            }
            k++;
        }
        adapter.notifyDataSetChanged();
    }

    public final void showCurrentMonth() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same scale CalendarAdapter uses for today.
        int month = calendar.get(Calendar.MONTH);
        int totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Moving to the 1st makes DAY_OF_WEEK the weekday on which the month starts.
        int startOffset = calendar.get(Calendar.DAY_OF_WEEK);

        populateMonth(startOffset, totalDays, month, year);
    }
}
