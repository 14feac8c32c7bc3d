/*
 * Builds a start and end range in the adapter's selectedDates from successive picks. The first
 * pick sets the start, the second sets the end, and the third begins again with a new start. Every
 * pick runs refreshCallback.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import java.io.Serializable;

public final class RangeSelectionListener implements DateSelectListener, Serializable {
    public final MonthPagerAdapter pager;

    public RangeSelectionListener(MonthPagerAdapter monthPagerAdapter) {
        pager = monthPagerAdapter;
    }

    @Override
    public final void onDateSelected(CalendarDate date) {

        if (pager.selectedDates[0] == null) {
            pager.selectedDates[0] = date;
            pager.selectedDates[1] = null;
        } else if (pager.selectedDates[1] == null) {

            pager.selectedDates[1] = date;

            int diff = MonthPagerAdapter.compareDates(pager.selectedDates[0], pager.selectedDates[1]);
            // A negative result means the end is earlier, so the two swap. Picking the same day
            // twice leaves start and end equal.
            if (diff < 0) {
                CalendarDate temp = pager.selectedDates[1];
                pager.selectedDates[1] = pager.selectedDates[0];
                pager.selectedDates[0] = temp;
            }
        } else {
            pager.selectedDates[0] = date;
            pager.selectedDates[1] = null;
        }

        pager.refreshCallback.run();
    }


}
