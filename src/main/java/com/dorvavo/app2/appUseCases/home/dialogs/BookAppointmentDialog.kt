/*
 * Builds a non-cancelable bottom sheet where the user picks one of the next five days and one of
 * three time slots, then confirms. Two BookAppointmentAdapter lists write their picks into
 * mSelectedData, with the date at index 0 and the slot code at index 1. The schedule button turns
 * on only once both are set. Choosing a date clears the slot and swaps in a fresh time-slot
 * adapter, so a slot must be picked again after each date change. Confirming passes both values as
 * ScheduleData to the constructor callback and dismisses the sheet.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogBookAppointmentBinding
import com.dorvavo.app2.helperPackages.extensions.getHorizontalLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

class BookAppointmentDialog(context: Context, private val onScheduleCallback: (ScheduleData)->Unit) : BottomSheetDialog(context, R.style.TransparentBottomSheetDialog) {
    private lateinit var mViewBinding: DialogBookAppointmentBinding

    private fun initView() {
        // Back presses and outside touches don't close the sheet, so only the no button or a
        // confirmed schedule does.
        setCancelable(false)

        mViewBinding.scheduleBtn.isEnabled = false
        mViewBinding.scheduleBtn.setOnClickListener { onScheduleClicked(this, it) }

        mViewBinding.noBtn.setOnClickListener {
            dismiss()
        }

        mViewBinding.pickDateRv.apply {
            layoutManager = getHorizontalLayoutManager()
            adapter = mDatePickAdapter
        }

        mViewBinding.timeSlotRv.apply {
            layoutManager = getHorizontalLayoutManager()
            adapter = mTimePickAdapter
        }
    }

    private val mDatePickAdapter: BookAppointmentAdapter by lazy {
        BookAppointmentAdapter(getPickDateList(), ::onPickDateSelected)
    }

    private val mTimePickAdapter: BookAppointmentAdapter by lazy {
        BookAppointmentAdapter(getPickTimeSlotList(), ::onPickTimeSelected)
    }

    private val mSelectedData = arrayOf("", "")

    private fun onPickDateSelected(data: AppointmentData) {
        if(data !is AppointmentDateData) return
        mSelectedData[0] = data.date
        mSelectedData[1] = ""
        // A new adapter with a new list drops the previous slot highlight, while mTimePickAdapter
        // keeps pointing at the old adapter.
        mViewBinding.timeSlotRv.adapter = BookAppointmentAdapter(getPickTimeSlotList(), ::onPickTimeSelected)
        mViewBinding.scheduleBtn.isEnabled = mSelectedData[0].isNotEmpty() && mSelectedData[1].isNotEmpty()
    }

    private fun onPickTimeSelected(data: AppointmentData) {
        if(data !is AppointmentTimeData) return
        mSelectedData[1] = data.slot
        mViewBinding.scheduleBtn.isEnabled = mSelectedData[0].isNotEmpty() && mSelectedData[1].isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DialogBookAppointmentBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initView()
    }

    companion object {
        @JvmStatic
        fun onScheduleClicked(dialog: BookAppointmentDialog, view: View) = with(dialog) {
            onScheduleCallback(ScheduleData(mSelectedData[0], mSelectedData[1]))
            dismiss()
        }
    }
}

internal fun getPickDateList(): List<AppointmentData> {
    val data = mutableListOf<AppointmentData>()
    val currentWeekDate = Calendar.getInstance()
    currentWeekDate.timeInMillis = System.currentTimeMillis()
    // Offered dates start from tomorrow
    currentWeekDate.add(Calendar.DAY_OF_MONTH, 1)
    with(currentWeekDate) {
        // Offers five consecutive days from tomorrow. For example, starting from the 30th of a
        // 31-day month gives 31, 1, 2, 3, 4, because Calendar.add rolls the month and year over.
        for(ind in 0 until 5) {
            // Calendar.MONTH is zero-based, hence the + 1, so month index 2 and day 5 give a
            // stored key of year-03-05.
            data.add(
                    AppointmentDateData(
                            getWeekName(get(Calendar.DAY_OF_WEEK)),
                            get(Calendar.DAY_OF_MONTH).toString(),
                            String.format("%d-%02d-%02d", get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
                    )
            )
            add(Calendar.DAY_OF_MONTH, 1)
        }
    }
    return data
}

internal fun getPickTimeSlotList(): List<AppointmentData> {
    // Each slot pairs the label shown in the list with the short code stored as the selected slot,
    // and each call builds a new list.
    return listOf(AppointmentTimeData("10 am - 1 pm", "10-1"), AppointmentTimeData("1 pm - 4 pm", "1-4"), AppointmentTimeData("4 pm - 7 pm", "4-7"))
}

private fun getWeekName(weekInt: Int): String {
    // Calendar.SUNDAY through SATURDAY equal 1 through 7, so both labels in each branch match the
    // same value, and anything outside 1..7 falls back to Sun.
    return when(weekInt) {
        1, Calendar.SUNDAY -> {
            "Sun"
        }
        2, Calendar.MONDAY -> {
            "Mon"
        }
        3, Calendar.TUESDAY -> {
            "Tue"
        }
        4, Calendar.WEDNESDAY -> {
            "Wed"
        }
        5, Calendar.THURSDAY -> {
            "Thu"
        }
        6, Calendar.FRIDAY -> {
            "Fri"
        }
        7, Calendar.SATURDAY -> {
            "Sat"
        }
        else -> {
            "Sun"
        }
    }
}
