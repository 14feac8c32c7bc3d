package com.dorvavo.app.helperPackages.customViews.bpcalender;

/**
 * How a calendar day is drawn. Each state but FUTURE comes in a plain and a PRESENT_ (today)
 * variant, in this order; DayViewHolder relies on it.
 */
public enum DayState {
    UNSELECTED,
    PRESENT_UNSELECTED,
    SELECTED,
    PRESENT_SELECTED,
    INRANGE,
    PRESENT_INRANGE,
    START_SELECTED,
    PRESENT_START_SELECTED,
    END_SELECTED,
    PRESENT_END_SELECTED,
    EQUAL,
    PRESENT_EQUAL,
    FUTURE
}
