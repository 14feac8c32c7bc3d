package app.dispatch3

import android.os.Looper
import android.view.MotionEvent
import app.config.ConfigRepository
import app.configsource.ConfigSource
import app.configstore.ConfigStore
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import `in`.juspay.hypersdk.core.InflateView

/**
 * The action number picks the step; unlisted actions, including 8, treat target as an InflateView.
 */
class ViewActionRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        var androidComposeView: androidx.compose.ui.platform.p_2
        var config: BPConfigModel?
        var hoverEvent: MotionEvent
        var locationHelper: LocationHelper
        when (this.action) {
            0 -> {
                (this.target as DeferredAction).prepare()
                throw NullPointerException()
            }
            1 -> {
                androidComposeView = this.target as androidx.compose.ui.platform.p_2
                androidComposeView.V0 = false
                // P0 must be set by now; otherwise !! throws NullPointerException.
                hoverEvent = androidComposeView.P0!!
                // Only a stored hover-exit event is accepted, as the message states; anything else
                // fails with IllegalStateException before L is called.
                if (hoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.L(hoverEvent)
            }
            2 -> {
                this.target as androidx.room.d0_2
                throw NullPointerException()
            }
            3 -> {
                val repository = this.target as ConfigRepository
                config = ConfigStore.config
                // With no loaded config, the repository isn't notified and nothing is written to
                // the cache file.
                if (config != null) {
                    repository.onConfigLoaded(config, ConfigSource.ApiData)
                    FileCache.save(ConfigStore.config, "bp_config.json")
                }
            }
            4 -> {
                locationHelper = this.target as LocationHelper
                locationHelper.client.a(locationHelper.locationRequest.a(), locationHelper.locationCallback.a(), Looper.getMainLooper())
            }
            5 -> {
                CashfreeCoreNativeVerificationActivity.z(this.target as CashfreeCoreNativeVerificationActivity)
            }
            6 -> {
                GooglePlayIntegrityHandler.c(this.target as GooglePlayIntegrityHandler)
            }
            7 -> {
                (this.target as CFDropSeamlessActivity).m.setVisibility(8)
            }
            else -> {
                InflateView.l(this.target as InflateView)
            }
        }
    }
}
