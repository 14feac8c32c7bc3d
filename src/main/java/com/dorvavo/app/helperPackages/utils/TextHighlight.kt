package com.dorvavo.app.helperPackages.utils

import android.text.SpannableString

fun String.highlightText(start: Int, end: Int): SpannableString = HelperUtils.highlightText(this, start, end)
