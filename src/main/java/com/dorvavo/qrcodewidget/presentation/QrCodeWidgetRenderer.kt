/*
 * Builds the RemoteViews for the QR widget and pushes them to AppWidgetManager. render calls
 * createQrCodeViews, which picks one WidgetState in priority order: loading first, then logged
 * out, then the data result. applyState turns that state into visibility settings for five views
 * through setViewsVisibility. For an active success result, the QR string is encoded with ZXing
 * into a bitmap on Dispatchers.IO. Click intents for opening the app and for refreshing are
 * attached on every build.
 */
package com.dorvavo.qrcodewidget.presentation

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import api.model.QrCodeResponse
import app.result.Result
import com.dorvavo.qrcodewidget.R
import com.dorvavo.qrcodewidget.qrcodeUtils.QrCodeWidgetBroadcastReceiver
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import dateformat.WidgetAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.WidgetState

/**
 * Responsible for rendering the QR code layout based on current widget data and state.
 * Handles success, loading, and failure presentations.
 */
class QrCodeWidgetRenderer {

    /**
     * The flags outrank widgetData: with isDataLoading and isLoggedOut both true, the loader
     * shows, and a logged-out flag hides even a valid success result.
     */
    suspend fun createQrCodeViews(
        context: Context,
        widgetData: Result<*>?,
        isDataLoading: Boolean,
        isLoggedOut: Boolean
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.qrcode_widget_layout)

        when {
            isDataLoading -> applyState(views, WidgetState.IS_LOADING)
            isLoggedOut -> applyState(views, WidgetState.LOGGED_OUT)
            widgetData is Result.SuccessResult<*> -> {
                // widgetData.data is typed only as Any?, so it is round-tripped through JSON into
                // a QrCodeResponse; any mismatch makes qrResponse null and leads to QR_FAILED.
                val qrResponse = try {
                    val gson = com.google.gson.Gson()
                    val jsonString = gson.toJson(widgetData.data)
                    gson.fromJson(jsonString, QrCodeResponse::class.java)
                } catch (e: Exception) {
                    null
                }

                val qrData = qrResponse?.qrString
                // The code is shown only for a non-empty qrString with status exactly "ACTIVE";
                // any other status, or an empty string, shows the failed state.
                if (qrResponse != null && !qrData.isNullOrEmpty() && qrResponse.status == "ACTIVE") {
                    val bitmap = withContext(Dispatchers.IO) {
                        // Screen width in pixels is used for both sides, so a 1080-pixel-wide
                        // screen gives a 1080 by 1080 bitmap.
                        generateQrBitmap(qrData, context.resources.displayMetrics.widthPixels)
                    }
                    // The bitmap is set before applyState, because SUCCESS only changes visibility
                    // and leaves this image in place.
                    views.setImageViewBitmap(R.id.qr_code_imageView, bitmap)
                    applyState(views, WidgetState.SUCCESS)
                } else {
                    applyState(views, WidgetState.QR_FAILED)
                }
            }
            // Errors, null data and any other Result type all show the failed state, which offers
            // the refresh button.
            widgetData is Result.ErrorResult -> applyState(views, WidgetState.QR_FAILED)
            else -> applyState(views, WidgetState.QR_FAILED)
        }

        // Click handlers are attached whatever the state
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let { intent ->
                views.setOnClickPendingIntent(
                    R.id.loginApp,
                    PendingIntent.getActivity(
                        context, 112, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

        // The refresh tap broadcasts the REFRESH action to QrCodeWidgetBroadcastReceiver.
        // FLAG_UPDATE_CURRENT updates the extras of a matching existing PendingIntent, and
        // FLAG_IMMUTABLE keeps senders from altering it.
        views.setOnClickPendingIntent(
            R.id.refresh_qr,
            android.content.Intent(
                context,
                QrCodeWidgetBroadcastReceiver::class.java
            ).apply {
                action = WidgetAction.REFRESH.action
                putExtra("extra_widget_type", "qr_code")
            }.let { intent ->
                PendingIntent.getBroadcast(
                    context, 113, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        )

        return views
    }

    /**
     * Each handled state sets all five views; loading and failed also replace the image with
     * ic_blur_qr. Any other WidgetState changes nothing, so the layout's defaults stay.
     */
    private fun applyState(views: RemoteViews, state: WidgetState) {
        when (state) {
            WidgetState.IS_LOADING -> {
                setViewsVisibility(views,
                    qrImageVisibility = View.GONE,
                    refreshVisibility = View.GONE,
                    logoVisibility = View.GONE,
                    loaderVisibility = View.VISIBLE,
                    loginVisibility = View.GONE
                )
                views.setImageViewResource(R.id.qr_code_imageView, R.drawable.ic_blur_qr)
            }
            WidgetState.QR_FAILED -> {
                setViewsVisibility(views,
                    qrImageVisibility = View.GONE,
                    refreshVisibility = View.VISIBLE,
                    logoVisibility = View.VISIBLE,
                    loaderVisibility = View.GONE,
                    loginVisibility = View.GONE
                )
                views.setImageViewResource(R.id.qr_code_imageView, R.drawable.ic_blur_qr)
            }
            // The login view shown here is the one that gets the app-launch click intent in
            // createQrCodeViews.
            WidgetState.LOGGED_OUT -> {
                setViewsVisibility(views,
                    qrImageVisibility = View.GONE,
                    refreshVisibility = View.GONE,
                    logoVisibility = View.VISIBLE,
                    loaderVisibility = View.GONE,
                    loginVisibility = View.VISIBLE
                )
            }
            WidgetState.SUCCESS -> {
                setViewsVisibility(views,
                    qrImageVisibility = View.VISIBLE,
                    refreshVisibility = View.GONE,
                    logoVisibility = View.GONE,
                    loaderVisibility = View.GONE,
                    loginVisibility = View.GONE
                )
            }
            else -> Unit
        }
    }

    private fun setViewsVisibility(
        views: RemoteViews,
        qrImageVisibility: Int,
        refreshVisibility: Int,
        logoVisibility: Int,
        loaderVisibility: Int,
        loginVisibility: Int
    ) {
        views.setViewVisibility(R.id.qr_code_imageView, qrImageVisibility)
        views.setViewVisibility(R.id.refresh_qr, refreshVisibility)
        views.setViewVisibility(R.id.dorvavo_logo, logoVisibility)
        views.setViewVisibility(R.id.loaderPB, loaderVisibility)
        views.setViewVisibility(R.id.loginApp, loginVisibility)
    }

    /**
     * ZXing encodes to a size by size matrix, and null hints leave it on its defaults. Each cell
     * is then copied with setPixel, so a size of 1080 makes about 1.17 million calls.
     */
    private suspend fun generateQrBitmap(content: String, size: Int): Bitmap {
        return withContext(Dispatchers.IO) {
            val writer = MultiFormatWriter()
            val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, null)

            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            for (x in 0 until size) {
                for (y in 0 until size) {
                    // A true matrix cell is a dark module and is painted black, with the rest
                    // white.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        }
    }

    /**
     * Builds the views and replaces the whole layout of widgetId with them in one update.
     */
    suspend fun render(
        context: Context,
        widgetData: Result<*>?,
        isDataLoading: Boolean,
        isLoggedOut: Boolean,
        widgetId: Int
    ) {
        val views = createQrCodeViews(
            context = context,
            widgetData = widgetData,
            isDataLoading = isDataLoading,
            isLoggedOut = isLoggedOut
        )
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
    }
}
