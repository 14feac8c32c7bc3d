/*
 * Limits how often a notification bottom sheet may be offered, using a last-shown timestamp and a
 * shown count kept in shared preferences. shouldShowBottomSheet reads both values: below five
 * showings it allows one per calendar day, and after that one per seven elapsed days. Call
 * updateLastShownTimeAndCount after each showing so the next check sees the new values.
 */
package com.dorvavo.app2.helperPackages.utils

import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PostNotificationPermissionManager {

    private const val INITIAL_DAYS_TO_SHOWN = 5

    /**
     * Compares calendar dates in the device's default time zone, not 24-hour spans: shown at 23:50
     * and checked at 00:05 the next day gives true.
     */
    private fun isNextDay(lastShownTime: Long): Boolean {
        if (lastShownTime == 0L) return true // If never shown, show the bottom sheet
        val lastShownCalendar = Calendar.getInstance().apply { timeInMillis = lastShownTime }
        val currentCalendar = Calendar.getInstance()
        return !(lastShownCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                lastShownCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR))
    }

    private fun isNextWeek(lastShownTime: Long): Boolean {
        if (lastShownTime == 0L) return true // If never shown, show the bottom sheet
        // 7*24*60*60*1000 = 604,800,000 ms, which fits in an Int. A clock moved backwards gives a
        // negative difference and so false.
        return (System.currentTimeMillis() - lastShownTime) >= 7 * 24 * 60 * 60 * 1000
    }

    fun getBottomSheetShownCount(): Int {
        return SharedPreferenceManager.getInt("notification_bottom_sheet_shown_count", 0)
    }

    fun shouldShowBottomSheet(): Boolean {
        val lastShownTime = SharedPreferenceManager.getLong("notification_bottom_sheet_last_time_shown", 0)
        // Counts 0 to 4 use the daily rule. From the fifth recorded showing on, the weekly rule
        // applies.
        return if (getBottomSheetShownCount() < INITIAL_DAYS_TO_SHOWN) {
            isNextDay(lastShownTime)
        } else {
            isNextWeek(lastShownTime)
        }
    }

    fun updateLastShownTimeAndCount() {
        // Runs on a new scope and returns before the values are written, so a check made right
        // after may still see the old ones.
        CoroutineScope(Dispatchers.IO).launch {
            SharedPreferenceManager.save("notification_bottom_sheet_last_time_shown", System.currentTimeMillis())
            // The new count comes from the stored one: 2 becomes 3.
            SharedPreferenceManager.save("notification_bottom_sheet_shown_count", getBottomSheetShownCount() + 1)
        }
    }
}
