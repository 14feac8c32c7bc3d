/*
 * Small helpers for views and nullable values. A label setter hides empty text. Glide loaders skip
 * null URLs. There are visibility toggles, and fallbacks that turn a null Boolean or Int into a
 * default.
 */
@file:JvmName("ExtensionsKt")

package com.dorvavo.widgets.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

fun TextView.setTextOrHide(text: String?) {
    this.text = text
    // Both null and empty text collapse the view to GONE, so a blank label takes no space.
    this.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
fun ImageView.loadUsingGlide(url: String?) {
    // A null URL returns early and leaves the image view showing whatever it had before.
    url ?: return
    Glide.with(this).load(url).into(this)
}
fun ImageView.loadByGlideWithError(url: String?, errorRes: Int) {
    url ?: return
    Glide.with(this).load(url).error(errorRes).into(this)
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun Boolean?.orDefaultBoolean(default: Boolean = false): Boolean {
    return this ?: default
}

fun Int?.orDefaultInt(default: Int = 0): Int {
    return this ?: default
}
