package com.dorvavo.appwidget.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import com.dorvavo.transactionwidget.R
import com.bumptech.glide.Glide

/**
 * get() blocks the calling thread until Glide finishes, so this must run off the main thread.
 */
internal suspend fun loadBitmapFromUrl(context: Context, url: String): Bitmap {
    return try {
        Glide
            .with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    } catch (e: Exception) {
        // Fall back to the bundled logo; rethrow when it cannot be turned into a bitmap
        ContextCompat.getDrawable(context, R.drawable.ic_bp_logo_small)?.toBitmapOrNull() ?: throw e
    }
}
