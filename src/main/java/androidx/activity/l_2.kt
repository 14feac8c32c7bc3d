@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.activity

import android.database.DatabaseUtils
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.messaging.FirebaseMessaging
import app.image.cache.ImageCache
import app.geo.AddressPresenter as OrderQrAddressPresenter
import app.geo.OrderStatusPresenter as OrderQrPresenter
import overlay.OverlayView
import overlay.ViewUtils

/**
 * a selects the branch, and b must match that branch's cast. Any a above 6, or below 0, is treated
 * as an OverlayView.
 */
class l_2(b: Any, a: Int) : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val b: Any

    override fun run() {
        val target = b
        when (a) {
            0 -> {
                val owner = target as ComponentActivity.ReportFullyDrawnExecutorImpl
                val pending = owner.currentRunnable
                if (pending != null) {
                    // The pending runnable is cleared only after it runs, so later calls do
                    // nothing. If run() throws, currentRunnable stays set.
                    pending.run()
                    owner.currentRunnable = null
                }
            }
            1 -> ((target as OrderQrAddressPresenter).view as FragmentOrderQrAddress).showLoader(null)
            2 -> (target as OrderQrPresenter).view.hideLoader()
            3 -> (target as FragmentListAlerts).refreshAlerts()
            4 -> {
                val dbHelper = (target as ImageCache).dbHelper
                try {
                    val writableDatabase = dbHelper.writableDatabase
                    if (writableDatabase.isOpen) {
                        // drop images created more than 30 days ago
                        val sql = "DELETE FROM IMAGES WHERE created_timestamp <= " +
                                (System.currentTimeMillis() / 1000L - 2592000L)
                        try {
                            writableDatabase.compileStatement(sql).execute()
                        } catch (e: Exception) {
                            // A failed age delete is only printed, so the size trim below still
                            // runs.
                            e.printStackTrace()
                        }
                    }
                    // When more than 50 rows remain, only the 50 with the newest
                    // accessed_timestamp are kept.
                    if (DatabaseUtils.queryNumEntries(dbHelper.readableDatabase, "IMAGES") > 50L &&
                        writableDatabase.isOpen
                    ) {
                        writableDatabase.compileStatement("DELETE FROM IMAGES WHERE _id NOT IN ( SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50)")
                            .execute()
                    }
                    // The writable database is closed after each cleanup pass.
                    writableDatabase.close()
                } catch (e: Exception) {
                    m_2.f(e)
                }
            }
            5 -> MaterialTimePicker.P(target as MaterialTimePicker)
            6 -> FirebaseMessaging.a(target as FirebaseMessaging)
            else -> {
                val overlayView = target as OverlayView
                val style = overlayView.style
                val start = ViewUtils.toPixels(style.spacing.start).toInt()
                val startImage = overlayView.startImage
                val spacing = style.spacing
                val end = ViewUtils.toPixels(spacing.end).toInt()
                val endSpacing = spacing.end
                ViewUtils.setMargins(startImage, start, 0, end, ViewUtils.toPixels(endSpacing).toInt(), 0)
                ViewUtils.setMargins(
                    overlayView.endImage, start, 0,
                    ViewUtils.toPixels(endSpacing).toInt(), ViewUtils.toPixels(endSpacing).toInt(), 0
                )
            }
        }
    }

    init {
        this.a = a
        this.b = b
    }
}
