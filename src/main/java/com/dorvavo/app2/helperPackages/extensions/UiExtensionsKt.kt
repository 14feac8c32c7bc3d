/*
 * View helpers for enabling with dimming, dp and pixel conversion using the app's display density,
 * visibility toggles, linear layout managers and Glide image loading.
 */
@file:JvmName("UiExtensionsKt")

package com.dorvavo.app2.helperPackages.extensions

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.bumptech.glide.Glide

fun View.enable(booleanValue: Boolean) {
    isEnabled = booleanValue
    isClickable = booleanValue
    alpha = if (booleanValue) 1f else 0.5f
}

fun Int.dpToPx(): Int {
    // The result is truncated toward zero: 10 dp at density 2.625 gives 26.25, so 26 px, and
    // converting 26 back gives 9 dp.
    return (this * (DorvaVoApplication.context.resources.displayMetrics.density)).toInt()
}

fun Int.pxToDp(): Int {
    return (this / DorvaVoApplication.context.resources.displayMetrics.density).toInt()
}

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun RecyclerView.getHorizontalLayoutManager(): LinearLayoutManager {
    return LinearLayoutManager(
        context,
        LinearLayoutManager.HORIZONTAL,
        false
    )
}

fun RecyclerView.getVerticalLayoutManager(): LinearLayoutManager {
    return LinearLayoutManager(
        context,
        LinearLayoutManager.VERTICAL,
        false
    )
}

fun ImageView.loadUsingGlide(url: String?) {
    // A null url leaves the current image untouched.
    url ?: return
    url.let { Glide.with(this).load(it).into(this) }
}
