/*
 * Runs one deferred action chosen by kind, casting payload to the type that kind expects, so a
 * wrong payload fails at the cast with ClassCastException. Kind 0 restarts an activity: recreate()
 * on P and later, and on older versions a reflective path through ActivityRecreator that registers
 * lifecycle callbacks around the restart and falls back to recreate() when that path cannot run.
 * Other kinds forward to a single call, such as delivering an empty WindowLayoutInfo, making a
 * layout visible with its animation, attaching a badge, publishing a payment verify event or
 * stepping through a story media cache list.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.window

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.app.ActivityRecreator
import androidx.window.layout.WindowLayoutInfo
import app.config.ConfigRepository
import app.fonts.StoryMediaLoader
import app.geo.OrderQrMapRetryErrorCallback
import badge.BadgeController
import carbon.widget.LinearLayout
import carbon.widget.a0_2
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app2.appUseCases.home.fragments.HomeFragment
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter
import com.dorvavo.app2.websupport.WebSupportHandler
import com.google.android.material.badge.BadgeUtils
import com.cashfree.pg.core.api.channel.CFCallbackEventBus as CallbackEventBus
import com.cashfree.pg.core.api.channel.CFCallbackEventBus.CFPaymentCallbackEventType as CallbackEventType
import androidx.core.util.Consumer
import common.MainThreadPoster

/**
 * Only kinds 0 to 10 and 12 have their own branch; 11 and any other value reach the else branch
 * and expect a StoryMediaLoader.CacheTask.
 */
class DispatchRunnable(@JvmField val payload: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = payload as Activity
                // Returning here skips every restart path, including the recreate() fallback.
                if (activity.isFinishing) return
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    return
                }
                // Only O and O_MR1 need requestRelaunchActivityMethod. Other pre-P versions still
                // register the restart callbacks, but restart with recreate().
                val needsInvokceCompat = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                // requestRelaunchActivityMethod must be non-null only on O and O_MR1; on other
                // versions a null value does not block the reflective path.
                val restartActivity = ActivityRecreator.requestRelaunchActivityMethod
                // Falls back to a plain recreate() whenever the reflective restart cannot be done.
                val didRestart = if ((!needsInvokceCompat || restartActivity != null) &&
                    (ActivityRecreator.performStopActivity2ParamsMethod != null ||
                            ActivityRecreator.performStopActivity3ParamsMethod != null)) {

                    try {
                        // The token and main thread are read from the activity by reflection; if
                        // either is null the path yields false and the fallback recreate() runs.
                        val token = ActivityRecreator.tokenField.get(activity) ?: null
                        val cthread = ActivityRecreator.mainThreadField.get(activity) ?: null

                        if (token != null && cthread != null) {
                            val baks = activity.application
                            val rcbs = ActivityRecreator.LifecycleCheckCallbacks(activity)

                            baks.registerActivityLifecycleCallbacks(rcbs)
                            // Setting currentlyRecreatingToken is posted to mainHandler rather
                            // than done now, so it runs after the current message on that handler.
                            val h = ActivityRecreator.mainHandler
                            h.post { rcbs.currentlyRecreatingToken = token }
                            try {
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                                    Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                                ) {
                                    // The !! holds here because on O and O_MR1 the outer condition
                                    // already required a non-null method.
                                    restartActivity!!.invoke(
                                        cthread, token, null, null,
                                        0, false, null, null, false, false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // Unregistering is posted from finally, so it follows the token
                                // post and still happens when invoke throws.
                                h.post { baks.unregisterActivityLifecycleCallbacks(rcbs) }
                            }
                            true
                        } else {
                            false
                        }
                    } catch (ignored: Throwable) {
                        // Any reflection failure, including one thrown by invoke, yields false and
                        // so the plain recreate() below.
                        false
                    }
                } else {
                    false
                }
                if (!didRestart) {
                    activity.recreate()
                }
            }
            1 -> {
                payload as androidx.room.d0_2
                throw NullPointerException()
            }
            2 -> {
                // The consumer receives a WindowLayoutInfo with no display features.
                val cb = payload as Consumer<WindowLayoutInfo>
                cb.accept(WindowLayoutInfo(emptyList()))
            }
            3 -> {
                val btn = payload as LinearLayout
                // Visibility ends as VISIBLE either way; this path also runs when the layout is
                // hidden or s is set, cancelling s and, when q exists, storing q in s and starting
                // it.
                if (btn.visibility != View.VISIBLE || btn.s != null) {
                    val c = btn.s
                    if (c != null) c.cancel()
                    if (btn.q != null) {
                        btn.s = btn.q
                        btn.s.addListener(a0_2(btn))
                        btn.s.start()
                    }
                    btn.visibility = View.VISIBLE
                } else {
                    btn.visibility = View.VISIBLE
                }
            }
            4 -> {
                val listener = payload as FragmentHome.FragmentHomeListener
                // Nothing is posted while ConfigRepository.config is null; the non-null value read
                // here is the one delivered through MainThreadPoster.
                val config: BPConfigModel? = ConfigRepository.config
                if (config != null) MainThreadPoster.post { listener.onAppUpdateAvailable(config) }
            }
            5 -> {
                val p = payload as OrderQrMapRetryErrorCallback
                p.presenter.showRetryError()
            }
            6 -> {
                HomeFragment.hideLoadingAfterFetch(payload as HomeFragment)
            }
            7 -> {
                AuthActivity.openConfirmOtpScreen(payload as AuthActivity)
            }
            8 -> {
                // payload must be a function taking an Int; the cast checks only that it is a
                // one-argument function, not its parameter type.
                CleverTapNotificationCenter.fetchInboxMessages(payload as (Int) -> Unit)
            }
            9 -> {
                WebSupportHandler.selectContact(payload as WebSupportHandler)
            }
            10 -> {
                // payload must be the String sent as the data of the onVerify event.
                val paymentData = payload as String
                CallbackEventBus.instance.publishEvent(
                    CallbackEventBus.CFPaymentCallbackEvent(CallbackEventType.onVerify, paymentData, null)
                )
            }
            12 -> {
                val b = payload as BadgeController
                BadgeUtils.attachBadgeDrawable(b.badgeDrawable, b.anchorView)
                return
            }
            else -> {
                val s = payload as StoryMediaLoader.CacheTask
                val path = s.list
                val url = s.url
                // Each run removes url from the list and passes the shortened list to
                // cacheFirstUrl, so list [a, b] with url a becomes [b]; a url not in the list ends
                // with onComplete.
                if (path.contains(url)) {
                    path.remove(url)
                    StoryMediaLoader.cacheFirstUrl(s.context, path, s.callback)
                } else {
                    s.callback.onComplete()
                }
            }
        }
    }
}
