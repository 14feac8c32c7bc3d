/*
 * Runs one of five unrelated jobs chosen by kind, on whatever thread executes this Runnable. Each
 * branch casts the three untyped fields to its own types, so a caller must pass them in that
 * branch's order and types or run throws ClassCastException. Branches 0 and 1 hand work to an
 * activity and branch 2 forwards to the SDK manager. Branch 3 stores an error event row, branch 4
 * reads a cached image and refreshes its access time, and any other kind shows a dialog on the
 * checkout activity.
 */
package com.dorvavo.app.websupport

import app.analytics.EventRepository
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app2.helperPackages.v2.utility.V2Utils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.ixlatro.androidSDK.SdkInitialisationSuccessCallback
import com.ixlatro.androidSDK.common.SdkManagerImpl
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import app.crashreport.model.ErrorEventPayload
import app.image.cache.ImageCache
import logging.ErrorLogger

/**
 * kind selects the branch, and field1 to field3 carry that branch's arguments with no type checks
 * until run.
 */
class ActionRunnable(
    private val kind: Int,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = field1 as BaseActivity
                val intent = field2 as Intent
                val controller = field3 as WebSupportController
                activity.startActivity(intent)
                // Reached only if startActivity returned without throwing, so the page is told
                // only about an activity that was actually started.
                WebSupportCallback.callbackMessageSent(controller.webView)
            }

            1 -> {
                val activity = field1 as Activity
                val cardMessage = field2 as Uri
                val mobileNumber = field3 as String
                V2Utils.shareOnOther(activity, cardMessage, mobileNumber)
            }

            2 -> {
                val manager = field1 as SdkManagerImpl
                val snapshot = field2 as String
                val callback = field3 as SdkInitialisationSuccessCallback
                SdkManagerImpl.saveConfigSnapshot(manager, snapshot, callback)
            }

            3 -> {
                val store = field1 as EventRepository
                val event = field2 as ErrorEventPayload
                val onStored = field3 as Runnable?
                if (androidx.compose.animation.core.f_2.e(event.eventId)) {
                    // When the check on the event id is true, nothing is written and onStored is
                    // not run.
                    return
                }
                try {
                    // Every column comes from the payload, with the event id as the row's _id. Any
                    // exception thrown while opening the database or inserting goes to the handler
                    // below instead of propagating, and onStored is then skipped.
                    val db = store.database.writableDatabase
                    val values = ContentValues()
                    values.put("_id", event.eventId)
                    values.put("exception_level", event.level)
                    values.put("exception_culprit", event.culprit)
                    values.put("timestamp", event.timestamp)
                    values.put("exception_values", event.valuesJson)
                    db.insert("USER_EXCEPTION", null, values)
                    // SQLiteDatabase.insert reports a failed row, such as a duplicate _id, by
                    // returning -1 rather than throwing, so onStored still runs in that case.
                    onStored?.run()
                } catch (e: Exception) {
                    androidx.activity.m_2.f(e)
                }
            }

            4 -> {
                val cache = field1 as ImageCache
                val url = field2 as String
                val onResult = field3 as com.cashfree.pg.base.b

                // The url is bound as a query argument, so it is matched exactly and not spliced
                // into the SQL text.
                val database = cache.dbHelper.writableDatabase

                val cursor = database.query(
                    "IMAGES",
                    null,
                    "url = ?",
                    arrayOf(url),
                    null,
                    null,
                    null
                )

                // Stays null when no row matches; when several rows match, the blob from the last
                // row read is kept.
                var imageBlob: ByteArray? = null
                try {
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the result
                        // has no image column; the catch below absorbs it and leaves imageBlob as
                        // read so far.
                        val index = cursor.getColumnIndexOrThrow("image")
                        imageBlob = cursor.getBlob(index)
                    }
                } catch (e: IllegalArgumentException) {
                    // Only the logger lookup and the message read happen here; nothing is written.
                    ErrorLogger.getInstance()
                    e.message
                } finally {
                    // The cursor is closed on both the normal and the exception path, before the
                    // update and before the database is closed.
                    cursor.close()
                }

                if (imageBlob != null) {
                    // Whole seconds, e.g. 5,999 ms becomes 5.
                    val timestamp = System.currentTimeMillis() / 1000
                    val values = ContentValues()
                    values.put("accessed_timestamp", timestamp)
                    // The access time is updated only when an image was found, so a miss leaves
                    // the table unchanged.
                    database.update("IMAGES", values, "url = ?", arrayOf(url))
                }

                // The database is closed before the callback runs, and the callback receives the
                // blob even when it is null.
                database.close()
                onResult.c(imageBlob)
            }

            else -> {
                // The payment details and order details may be null; with no usable payment
                // details this branch does nothing.
                val activity = field1 as CashfreeNativeCheckoutActivity
                val paymentDetails = field2 as com.cashfree.pg.ui.hidden.checkout.q_2?
                val orderDetails = field3 as OrderDetails?
                if (paymentDetails != null && paymentDetails.a.size > 0) {
                    // A dialog still on screen is dismissed before its reference is overwritten,
                    // so it is not left showing without a reference.
                    if (activity.x != null && activity.x.isShowing()) {
                        activity.x.dismiss()
                    }
                    activity.x = com.cashfree.pg.ui.hidden.checkout.dialog.n_2(
                        activity, paymentDetails,
                        orderDetails,
                        activity.t, activity
                    )
                    // Showing a dialog on a finishing or destroyed activity can throw, so show is
                    // skipped then, though the new dialog is still stored in the field.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.x.show()
                    }
                }
            }
        }
    }
}
