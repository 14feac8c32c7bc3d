package app.paymentstatus

import androidx.lifecycle.Lifecycle
import app.config.ConfigRepository
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.utils.UpiUriUtils

class PspPresenter(lifecycle: Lifecycle, @JvmField val view: PspView) : LifecycleTaskQueue(lifecycle) {
    companion object {
        @JvmStatic
        fun showPspDialog(presenter: PspPresenter, orderId: String) {
            // The config PSP list opens only when orderId passes the UPI intent check and the
            // config list is valid. Otherwise the loader is hidden and onError gets null error and
            // null message.
            if (!UpiUriUtils.isValidUpiIntent(orderId) || !BPConfigModel.isValidBPConfigPspList(ConfigRepository.config)) {
                presenter.view!!.hideLoader()
                presenter.view!!.onError(null, null)
            } else {
                val config = ConfigRepository.config
                presenter.view!!.openPSPDialog(
                    orderId,
                    config!!.pspList as List<String>
                )
            }
        }
    }
}
