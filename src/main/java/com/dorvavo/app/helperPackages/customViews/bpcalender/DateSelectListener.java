/*
 * Callback for a picked CalendarDate; implementations are Serializable too.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import java.io.Serializable;

public interface DateSelectListener extends Serializable {
    void onDateSelected(CalendarDate datetime);
}
