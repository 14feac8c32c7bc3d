package com.dorvavo.app.helperPackages.utils

fun String?.isValidText(): Boolean = StringUtils2.isValidText(this)
