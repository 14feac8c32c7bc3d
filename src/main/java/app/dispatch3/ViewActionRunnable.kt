/*
 * Runs one of nine view and SDK tasks on an untyped target, chosen by a fixed action code. Code 1
 * replays a stored hover-exit event into a Compose view. Code 3 pushes the shared config into its
 * repository and caches it to a file. Code 4 starts location updates and is the task that
 * AppActionRunnable code 4 passes to the location permission check. Every other code except 0 and
 * 2 hands the target to a static member of its class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch3

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.config.ConfigRepository
import app.cache.ErrorCategory as ConfigSource
import app.config.ConfigRepository as ConfigStore
import app.geo.DeferredAction
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import `in`.juspay.hypersdk.core.InflateView

class ViewActionRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        var androidComposeView: androidx.compose.ui.platform.AndroidComposeView
        var config: BPConfigModel?
        var hoverEvent: MotionEvent
        var locationHelper: LocationHelper
        when (this.action) {
            0 -> {
                this.target as DeferredAction
                throw NullPointerException()
            }
            1 -> {
                androidComposeView = this.target as androidx.compose.ui.platform.AndroidComposeView
                // The flag is cleared before the event is checked, so it stays false even when the
                // check below throws.
                androidComposeView.hoverExitReceived = false
                // previousMotionEvent must be set by now; otherwise !! throws NullPointerException.
                hoverEvent = androidComposeView.previousMotionEvent!!
                // Only a stored hover-exit event is accepted, as the message states; anything else
                // fails with IllegalStateException before sendMotionEvent is called.
                if (hoverEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.sendMotionEvent(hoverEvent)
            }
            2 -> {
                this.target as androidx.room.d0_2
                throw NullPointerException()
            }
            3 -> {
                val repository = this.target as ConfigRepository
                // Reads the shared static config. When none is loaded, the repository is not told
                // and no file is written.
                config = ConfigStore.config
                if (config != null) {
                    // Reports the config as ApiData, then writes the static config to
                    // bp_config.json without waiting for the write.
                    repository.onConfigLoaded(config, ConfigSource.ApiData)
                    FileCache.writeCacheAsync(ConfigStore.config, "bp_config.json")
                }
            }
            4 -> {
                locationHelper = this.target as LocationHelper
                // The request and the callback are each read with get() at run time, and updates
                // are delivered on the main looper.
                locationHelper.client.requestLocationUpdates(locationHelper.locationRequest.get(), locationHelper.locationCallback.get(), Looper.getMainLooper())
            }
            5 -> {
                CashfreeCoreNativeVerificationActivity.z(this.target as CashfreeCoreNativeVerificationActivity)
            }
            6 -> {
                GooglePlayIntegrityHandler.c(this.target as GooglePlayIntegrityHandler)
            }
            7 -> {
                (this.target as CFDropSeamlessActivity).m.setVisibility(View.GONE)
            }
            else -> {
                // Code 8 and any other code not listed above reach this call.
                InflateView.l(this.target as InflateView)
            }
        }
    }
}
