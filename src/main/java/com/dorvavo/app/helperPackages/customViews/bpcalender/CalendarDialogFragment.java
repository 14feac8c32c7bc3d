/*
 * Shows a date-range picker anchored to the bottom of the screen. It holds a ViewPager of month
 * pages from MonthPagerAdapter, arrows to step between them, labels for the chosen start and end,
 * and Cancel and Confirm actions. The selected range lives in pagerAdapter.selectedDates. Each
 * time a page is selected, onPageSelected restyles that page's day cells against today and the
 * range, then refreshes the labels and arrows. A complete range is reported to the host context
 * through MessageListener.onMessage with code 56 or 57, and the listener is held only between
 * onAttach and onDetach.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.MessageListener;
import com.dorvavo.app.helperPackages.utils.Month;

import common.MainThreadPoster;
import app.ui.ViewClickDispatcher;

import java.util.Calendar;
import java.util.List;

public class CalendarDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Index of the first pager page; the previous arrow stops here.
     */
    public static final int DEFAULT_INDEX = 0;
    public TextView headerText;
    public TextView startDateText, endDateText;
    public MonthPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public MessageListener callback;
    /**
     * Updated by onPageSelected and used to bound the arrow navigation.
     */
    public int currentPage = DEFAULT_INDEX;
    public ImageView nextButton, prevButton;

    /**
     * monthYear[0] is the month index passed to Month.get and monthYear[1] is the year; the header
     * reads the month name, a space, then the year.
     */
    public final void showMonthYear(int[] monthYear) {
        String monthName = Month.get(monthYear[0]).getName();
        String headerString = monthName + " " + monthYear[1];
        headerText.setText(headerString);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MessageListener) {
            // A host that does not implement MessageListener leaves callback null, and
            // submitSelection then closes the dialog without reporting.
            callback = (MessageListener) context;
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Drops the window title bar so that only the layout's own header shows.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps don't close it; only the Cancel and Confirm
        // buttons close it.
        setCancelable(false);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calendar, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        headerText = view.findViewById(R.id.textViewMonth);
        View todayTv = view.findViewById(R.id.textViewToday);
        todayTv.setOnClickListener(new ViewClickDispatcher(this, 6));

        view.findViewById(R.id.textViewConfirm).setOnClickListener(this);
        view.findViewById(R.id.textViewCancel).setOnClickListener(this);
        nextButton = view.findViewById(R.id.imageViewNext);
        nextButton.setOnClickListener(this);
        prevButton = view.findViewById(R.id.imageViewPrevious);
        prevButton.setOnClickListener(this);
        startDateText = view.findViewById(R.id.textViewStartDate);
        endDateText = view.findViewById(R.id.textViewEndDate);

        // size comes from the "size" argument, defaults to 4 when there are no arguments or no
        // such key, and is passed to MonthPagerAdapter.
        int size = 4;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            size = bundle.getInt("size", 4);
        }

        pagerAdapter = new MonthPagerAdapter(getChildFragmentManager(), new androidx.fragment.app.m_2(this, 3), size);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(pagerAdapter.pageCount - 1);

        // The header is set here from the pager adapter's calendar rather than from a page's
        // calendar view.
        int[] monthArr = {pagerAdapter.calendar.get(Calendar.MONTH), pagerAdapter.calendar.get(Calendar.YEAR)};
        showMonthYear(monthArr);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops a detached dialog from calling into its former host.
        callback = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // show previous page
            case R.id.imageViewPrevious:
                if (currentPage > DEFAULT_INDEX) {
                    viewPager.setCurrentItem(currentPage - 1);
                }
                break;

            // show next page
            case R.id.imageViewNext:
                // With a pageCount of 4, indexes run from 0 to 3, so next moves only while
                // currentPage is 0, 1 or 2.
                if (currentPage < pagerAdapter.pageCount - 1) {
                    viewPager.setCurrentItem(currentPage + 1);
                }
                break;
            case R.id.textViewCancel:
                // Cancel reports the range when both dates are selected, otherwise it just closes.
                if (pagerAdapter.selectedDates[0] != null && pagerAdapter.selectedDates[1] != null) {
                    submitSelection(56);
                } else {
                    dismiss();
                }
                break;
            case R.id.textViewConfirm:
                // Confirm with only one date picked shows the toast and leaves the dialog open.
                submitSelection(57);
                break;
        }
    }

    /**
     * submit the date selection based on the validation
     *
     * @param code the message code passed to the listener when both dates are selected, else toast error
     */
    public final void submitSelection(int code) {
        if (pagerAdapter.selectedDates[0] == null || pagerAdapter.selectedDates[1] == null) {
            Toast.makeText(getContext(), "Invalid date selection.", Toast.LENGTH_LONG).show();
        } else {
            if (callback != null) {
                // The listener receives pagerAdapter.selectedDates itself, with the start at index
                // 0 and the end at index 1.
                callback.onMessage(code, pagerAdapter.selectedDates);
            }
            // dismiss runs even without a callback, so a complete selection closes the dialog.
            dismiss();
        }
    }

    @Override

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // fragment currently viewing
        currentPage = position;
        // When the pager has no fragment for this position, the day cells and header stay as they
        // were; the date labels and arrows below still update.
        FragmentCalender fragment = pagerAdapter.fragments.get(position);
        if (fragment != null) {
            int[] monthYear = {0, 0};
            BpSimpleCalender calendarView = fragment.calendarView;
            if (calendarView != null) {
                monthYear[0] = calendarView.adapter.month;
                monthYear[1] = calendarView.adapter.year;
            }
            showMonthYear(monthYear);

            int j = 7;
            if (fragment.calendarView != null) {
                CalendarAdapter adapter = fragment.calendarView.adapter;
                CalendarDate[] dates = pagerAdapter.selectedDates;
                final List<DayModel> modelList = adapter.dayModels;

                try {
                    for (int i = j; i < modelList.size(); i++) {
                        DayModel model = modelList.get(i);
                        // Blank padding cells are skipped because compareDate parses the cell text
                        // as a number.
                        if (!model.getText().isEmpty()) {
                            int result = adapter.compareDate(model, adapter.today);
                            // A positive result means the cell's date is later than today, so it
                            // gets FUTURE whatever the selection is.
                            if (result > 0) {
                                model.state = DayState.FUTURE;
                            } else {
                                // set date selection after 7 iteration as first 7 are for week titles
                                if (dates[0] == null) {
                                    // With no start date, only today's cell is marked, as
                                    // PRESENT_UNSELECTED.
                                    adapter.setDayState(model, DayState.PRESENT_UNSELECTED, DayState.UNSELECTED);
                                } else if (dates[1] == null) {
                                    // With only a start date, the matching cell becomes SELECTED,
                                    // or PRESENT_SELECTED if it is also today.
                                    int selected = adapter.compareDate(model, dates[0]);
                                    if (selected == 0) {
                                        adapter.setDayState(model, DayState.PRESENT_SELECTED, DayState.SELECTED);
                                    } else {
                                        adapter.setDayState(model, DayState.PRESENT_UNSELECTED, DayState.UNSELECTED);
                                    }
                                } else {
                                    int left = adapter.compareDate(model, dates[0]);
                                    int right = adapter.compareDate(model, dates[1]);

                                    // left >= 0 and right <= 0 mean the cell lies between start
                                    // and end, inclusive. Example with start 10 and end 14 in this
                                    // month: 10 is START_SELECTED, 12 is INRANGE, 14 is
                                    // END_SELECTED and 15 is UNSELECTED. Start and end on the same
                                    // day give EQUAL.
                                    if (left >= 0 && right <= 0) {

                                        if (left == 0 && right == 0) {
                                            adapter.setDayState(model, DayState.PRESENT_EQUAL, DayState.EQUAL);
                                        } else if (left == 0) {
                                            adapter.setDayState(model, DayState.PRESENT_START_SELECTED, DayState.START_SELECTED);
                                        } else if (right == 0) {
                                            adapter.setDayState(model, DayState.PRESENT_END_SELECTED, DayState.END_SELECTED);
                                        } else {
                                            adapter.setDayState(model, DayState.PRESENT_INRANGE, DayState.INRANGE);
                                        }
                                    } else {
                                        adapter.setDayState(model, DayState.PRESENT_UNSELECTED, DayState.UNSELECTED);
                                    }
                                }
                            }
                        }
                    }
                    // One refresh after every cell is updated redraws the page.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // on failure the page keeps its previous day states
                }
            }
        }

        // The labels are refreshed on every page change, whether or not the fragment was found.
        CalendarDate startDate = pagerAdapter.selectedDates[0];
        if (startDate != null) {
            startDateText.setText(startDate.getFormattedDate());
        } else {
            startDateText.setText("");
        }
        CalendarDate endDate = pagerAdapter.selectedDates[1];
        if (endDate != null) {
            endDateText.setText(endDate.getFormattedDate());
        } else {
            endDateText.setText("");
        }

        // INVISIBLE hides the arrow at the first and last pages but keeps its space in the layout.
        if (position == DEFAULT_INDEX) {
            prevButton.setVisibility(View.INVISIBLE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }

        // For example, with a pageCount of 4 the next arrow is hidden at position 3.
        if (position == pagerAdapter.pageCount - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback method triggered by every page scrolling in view (view pager).
     *
     * @param state ViewPager.SCROLL_STATE_IDLE
     *            or ViewPager.SCROLL_STATE_DRAGGING or
     *            or ViewPager.SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        synchronized (MainThreadPoster.class) {
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setAttributes(params);
                }
            }
        }
    }
}
