package com.dorvavo.app2.helperPackages.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatNow(pattern: DateFormatPattern): String =
        SimpleDateFormat(pattern.pattern, Locale.ENGLISH).format(Date())
}
