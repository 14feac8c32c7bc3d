/*
 * Supplies a fresh SimpleDateFormat built from the enum's pattern and locale on every get call.
 */
package dateformat

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.function.Supplier

class PatternSupplier(val pattern: DateFormatPattern, val locale: Locale) :
    Supplier<SimpleDateFormat> {
    override fun get(): SimpleDateFormat {
        return SimpleDateFormat(pattern.pattern, locale)
    }
}
