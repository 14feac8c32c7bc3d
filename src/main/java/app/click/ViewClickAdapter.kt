/*
 * Routes one click to a handler chosen by the integer action code given at construction, casting
 * the stored target to the type that code expects, so a code paired with a target of another type
 * throws ClassCastException on the first click. Most codes forward the target and the clicked view
 * to a static handler on the target's class, while codes 3, 9 and 10 and the fallback branch do
 * their work inline.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.click

import android.view.View
import app.payment.ui.AppListAdapter
import app.overlay.OverlayScreen
import android.transition.AutoTransition
import android.transition.TransitionManager
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2
import com.dorvavo.app.appUseCases.locationPermission.ActivityLocationPermission
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt
import com.dorvavo.app2.websupport.PermissionDialog
import com.dorvavo.app2.appUseCases.notification.activity.FullScreenNotificationActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.OnboardingEducationActivity
import com.dorvavo.app2.helperPackages.scanner.BpScannerActivity
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet
import com.cashfree.pg.ui.hidden.checkout.subview.payment.x_2
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment

/**
 * Click listener shared by several screens; [action] selects which handler runs for [target].
 */
class ViewClickAdapter(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> ActivityDownloadQRV2.onSharePermissionClick(target as ActivityDownloadQRV2, view)
            1 -> ActivityLocationPermission.onEnableLocationClick(target as ActivityLocationPermission, view)
            2 -> ActivityQrTxnStlmt.showSettlementTab(target as ActivityQrTxnStlmt, view)
            3 -> {
                val holder = target as AppListAdapter.AppViewHolder
                val adapterPosition = holder.adapterPosition
                // RecyclerView reports -1 (NO_POSITION) for a holder that is not currently bound
                // to a position, so such a click is ignored instead of indexing the selection
                // states with -1.
                if (adapterPosition > -1) {
                    // Move the single selection from the previous item to the clicked one
                    val adapter = holder.bindingAdapter as AppListAdapter
                    val previousPosition = adapter.checkedPosition
                    adapter.checkedPosition = adapterPosition
                    val selectionStates = adapter.selectedItems
                    // The old position is cleared before the new one is set, so clicking the
                    // already checked item keeps it selected: with previous 4 and click 4, index 4
                    // is cleared and then set true again; with previous 2 and click 5, items 2 and
                    // 5 are both redrawn and the listener receives 5.
                    selectionStates[previousPosition] = false
                    selectionStates[adapterPosition] = true
                    adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(adapter.checkedPosition)
                    adapter.clickListener.onItemClick(adapterPosition)
                }
            }
            4 -> (target as PermissionDialog).providePermissionClickListener.invoke()
            5 -> FullScreenNotificationActivity.onCloseClick(target as FullScreenNotificationActivity, view)
            6 -> OnboardingEducationActivity.onSwipeIconClick(target as OnboardingEducationActivity, view)
            7 -> BpScannerActivity.onFlashClick(target as BpScannerActivity, view)
            8 -> CFOTPBottomSheet.h(target as CFOTPBottomSheet, view)
            9 -> {
                val paymentView = target as x_2
                val detailsView = paymentView.m
                val visibility = detailsView.visibility
                val listener = paymentView.h
                // A visible m is hidden at once with no transition and then h.a() runs, while any
                // other visibility takes the animated branch that shows it and runs h.b().
                if (visibility == View.VISIBLE) {
                    detailsView.visibility = View.GONE
                    listener.a()
                } else {
                    val transition = AutoTransition()
                    // The delayed transition must begin before the visibility change so that
                    // TransitionManager captures it and animates the layout of k; setting VISIBLE
                    // first would skip the animation.
                    TransitionManager.beginDelayedTransition(paymentView.k, transition)
                    detailsView.visibility = View.VISIBLE
                    listener.b()
                }
            }
            10 -> {
                val overlayScreen = target as OverlayScreen
                // Toggle: visible content fades toward 0, and anything else (INVISIBLE or GONE)
                // fades toward 1.
                if (overlayScreen.contentView.visibility == View.VISIBLE) {
                    overlayScreen.fadeTo(0.0f)
                } else {
                    overlayScreen.fadeTo(1.0f)
                }
            }
            else -> {
                // Codes above 10 end up here; the full-screen flag picks between opening and closing.
                val fragment = target as CTInAppNativeInterstitialFragment
                if (!fragment.exoPlayerFullscreen) {
                    fragment.openFullscreenDialog()
                } else {
                    fragment.closeFullscreenDialog()
                }
            }
        }
    }
}
