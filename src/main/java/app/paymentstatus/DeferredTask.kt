/*
 * Wraps one of two deferred calls in a Runnable. The first constructor sets type 0 and delivers an
 * ApiError and a tag to a ViewPresenter's view. The second sets type 1 and passes a GaugeManager,
 * a tag and a process state to GaugeManager.d. run casts target and extra back to the types its
 * branch expects.
 */
package app.paymentstatus

import api.response.ApiError
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import java.io.Serializable
import java.lang.Runnable

class DeferredTask : Runnable {
    @JvmField val type: Int
    @JvmField val extra: Serializable?
    @JvmField val target: Any?
    @JvmField val tag: String?

    constructor(presenter: ViewPresenter?, payload: ApiError?, channel: String?) {
        type = 0
        target = presenter
        extra = payload
        tag = channel
    }

    constructor(monitor: GaugeManager?, channel: String?, phase: ApplicationProcessState?) {
        type = 1
        target = monitor
        tag = channel
        extra = phase
    }

    override fun run() {
        // Only the two constructors set type, so it is always 0 or 1, and the else branch is the
        // GaugeManager case.
        when (type) {
            0 -> {
                val presenter = target as ViewPresenter?
                val error = extra as ApiError?
                presenter!!.view!!.onError(error, tag)
            }
            else -> {
                val gaugeManager = target as GaugeManager?
                val p = extra as ApplicationProcessState?
                GaugeManager.d(gaugeManager, tag, p)
            }
        }
    }
}
