/*
 * Holds state for a payment status view on a lifecycle-bound task queue; on destroy it clears
 * active and drops the handler's pending work before the base cleanup.
 */
package app.paymentstatus

import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue

class ViewPresenter(lifecycle: Lifecycle, val view: PaywallStatusView): LifecycleTaskQueue(lifecycle) {

    var active: Boolean = false
    var query: String = ""
    var retryCount = 0


    val handler = Handler()


    override fun onDestroy() {
        active = false
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
