/*
 * One calendar cell's text and DayState; null text reads back as empty.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

public final class DayModel {

    public String text;
    public DayState state;

    public final String getText() {
        if (text == null)
            return "";
        return text;
    }
}
