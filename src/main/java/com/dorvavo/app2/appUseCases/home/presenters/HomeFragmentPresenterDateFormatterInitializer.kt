/*
 * Creates a new SimpleDateFormat for the home presenter each time it is invoked.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.text.SimpleDateFormat
import java.util.Locale

internal object HomeFragmentPresenterDateFormatterInitializer : Function0<SimpleDateFormat> {
    /**
     * The doubled quote prints a literal apostrophe before the two-digit year, and Locale.US keeps
     * month names and AM/PM in English on any device locale.
     */
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("dd MMM''yy | hh:mm a", Locale.US)
}
