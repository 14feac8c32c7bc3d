/*
 * Runs one of three jobs chosen by kind, casting its three untyped fields per branch. Kind 0
 * starts a dialer intent for a phone number and then notifies the web view. Kind 1 forwards
 * nullable flags and timeout with the handler to getPendingCollectRequestsAction2. Any other kind
 * builds a PerfMetric around a trace metric and gives it to the transport manager with the process
 * state.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric

class TaskRunnable(
    private val kind: Int,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val phoneNumber = field1 as String
                val activity = field2 as BaseActivity
                val controller = field3 as WebSupportController
                activity.startActivity(HelperUtils.dialIntent(phoneNumber))
                // Reached only if startActivity did not throw, for example with
                // ActivityNotFoundException when no app handles the intent.
                WebSupportCallback.onOpenDialerSuccess(controller.webView)
            }

            1 -> {
                // Both values may be null and are passed on unchanged.
                val flags = field1 as Int?
                val timeoutSeconds = field2 as Int?
                val handler = field3 as WebSupportHandler
                WebSupportHandler.getPendingCollectRequestsAction2(flags, timeoutSeconds, handler)
            }

            else -> {
                val manager = field1 as TransportManager
                val trace = field2 as TraceMetric
                val state = field3 as ApplicationProcessState
                // The builder steps run in this order on the calling thread before the transport
                // manager receives the builder.
                val builder = PerfMetric.Q()
                builder.s()
                PerfMetric.M(builder.b, trace)
                manager.g(builder, state)
            }
        }
    }
}
