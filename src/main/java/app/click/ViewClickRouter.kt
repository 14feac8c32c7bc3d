/*
 * Second click router with the same contract as ViewClickAdapter: the action code fixed at
 * construction picks the handler, and the target is cast to the type that code expects, failing
 * with ClassCastException on a mismatch. Codes 0 to 7 forward to a handler on the target, and
 * every other code dismisses the in-app interstitial fragment.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.click

import android.app.Activity
import android.view.View
import app.overlay.OverlayScreen
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityAllTransactions
import com.dorvavo.app2.websupport.PermissionDialog
import com.dorvavo.app2.appUseCases.onboarding.activities.OnboardingEducationActivity
import com.dorvavo.app2.helperPackages.customviews.LoaderView
import com.dorvavo.app2.helperPackages.scanner.BpScannerActivity
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet
import com.clevertap.android.sdk.gif.GifImageView
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment

/**
 * Click listener shared by several screens; [action] selects which handler runs for [target].
 */
class ViewClickRouter(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> ActivityDownloadQRV2.onOrderQrShareClick(target as ActivityDownloadQRV2, view)
            1 -> ActivityAllTransactions.onBackClicked(target as ActivityAllTransactions, view)
            // Runs the dialog's own crossClickListener function; this router adds no behaviour of
            // its own here.
            2 -> (target as PermissionDialog).crossClickListener.invoke()
            3 -> OnboardingEducationActivity.onPaymentIconClick(target as OnboardingEducationActivity, view)
            4 -> LoaderView.retryClicked(target as LoaderView, view)
            5 -> BpScannerActivity.onCloseClick(
                target as BpScannerActivity,
                view
            )
            6 -> CFOTPBottomSheet.b(target as CFOTPBottomSheet, view)
            7 -> (target as OverlayScreen).onBackPressed()
            else -> {
                val fragment = target as CTInAppNativeInterstitialFragment
                // Dismissal is reported first; the GIF view is cleared only if one exists, and the
                // host activity is finished only while the fragment is attached, since activity is
                // null otherwise.
                fragment.didDismiss(null)
                val gifImageView: GifImageView? = fragment.gifImageView
                if (gifImageView != null) {
                    gifImageView.clear()
                }
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    activity.finish()
                }
            }
        }
    }
}
