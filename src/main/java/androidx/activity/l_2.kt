/*
 * Runs one of several deferred UI and cache tasks, chosen by the integer kind a, against the
 * target b given at construction. Each kind casts b to its own fixed type, so a mismatched pair
 * fails with ClassCastException only when run() executes. Kinds above 6 and negative kinds all
 * take the last branch, which sets the overlay buttons' margins.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.activity

import android.database.DatabaseUtils
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests
import app.agent.AgentPresenterCallback
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimePickerTextInputPresenter
import com.google.firebase.messaging.FirebaseMessaging
import app.image.cache.ImageCache
import app.geo.AddressPresenter as OrderQrAddressPresenter
import app.geo.OrderStatusPresenter as OrderQrPresenter
import app.video.VideoContainer as OverlayView
import app.video.DimenUtils as ViewUtils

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
            // Both loader kinds reach the fragment through the presenter's view. Kind 1 casts it
            // to FragmentOrderQrAddress, while kind 2 calls hideLoader on the view as typed.
            1 -> ((target as OrderQrAddressPresenter).view as FragmentOrderQrAddress).showLoader(null)
            2 -> (target as OrderQrPresenter).view.hideLoader()
            3 -> CachedRequests.loadMerchantSettings(AgentPresenterCallback((target as FragmentListAlerts).agentPresenter))
            4 -> {
                // Cache upkeep runs in two passes. Entries older than 30 days go first; then, if
                // more than 50 rows remain, only the 50 with the latest accessed_timestamp are
                // kept. Any exception from opening, counting or trimming is passed to m_2.f and
                // does not escape run().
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
                            e.printStackTrace()
                        }
                    }
                    // Both passes check isOpen before writing. With 51 rows left, the statement
                    // below deletes the single least recently accessed row.
                    if (DatabaseUtils.queryNumEntries(dbHelper.readableDatabase, "IMAGES") > 50L &&
                        writableDatabase.isOpen
                    ) {
                        writableDatabase.compileStatement("DELETE FROM IMAGES WHERE _id NOT IN ( SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50)")
                            .execute()
                    }
                    writableDatabase.close()
                } catch (e: Exception) {
                    m_2.f(e)
                }
            }
            5 -> {
                // MaterialTimePicker's onViewCreated lambda: the text-input mode's chips are reset.
                val presenter = (target as MaterialTimePicker).activePresenter
                if (presenter is TimePickerTextInputPresenter) presenter.resetChecked()
            }
            6 -> {
                // R8's a, FirebaseMessaging's first constructor lambda (its b, MixedTaskRunnable's kind 9,
                // is the second): a token sync starts when auto-init is on.
                val messaging = target as FirebaseMessaging
                if (messaging.isAutoInitEnabled) messaging.startSyncIfNecessary()
            }
            else -> {
                // Both buttons get the same values, because end and the two later toPx(endSpacing)
                // calls all convert iconMargin. toInt() truncates, so a size that converts to 24.9
                // px gives 24.
                val overlayView = target as OverlayView
                val style = overlayView.element
                val start = ViewUtils.toPx(style.videoConfig.minimizeIconSize).toInt()
                val startImage = overlayView.maximizeButton
                val spacing = style.videoConfig
                val end = ViewUtils.toPx(spacing.iconMargin).toInt()
                val endSpacing = spacing.iconMargin
                ViewUtils.setMargins(startImage, start, 0, end, ViewUtils.toPx(endSpacing).toInt(), 0)
                ViewUtils.setMargins(
                    overlayView.minimizeButton, start, 0,
                    ViewUtils.toPx(endSpacing).toInt(), ViewUtils.toPx(endSpacing).toInt(), 0
                )
            }
        }
    }

    init {
        this.a = a
        this.b = b
    }
}
