/*
 * Checks strings for usable content and forwards throwables to an optional Firebase callback; the
 * @JvmName twins give Java callers separate names.
 */
package com.dorvavo.app2.helperPackages.utils

import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager

/**
 * The literal text "null" counts as invalid too; a whitespace-only string still passes.
 */
fun String?.isValidString() = this != null && this != "null" && isNotEmpty()

fun Throwable.logOnFirebase() {
    // Does nothing when no callback is registered.
    AppConfigurationManager.firebaseCallback?.invoke(this)
}

@JvmName("isValidStringOf")
fun isValidString(value: String?) = value.isValidString()

@JvmName("logThrowableOnFirebase")
fun logOnFirebase(throwable: Throwable) = throwable.logOnFirebase()
