/*
 * Sends a View click to one of nine handlers chosen by kind, casting target to the type that
 * branch expects; the clicked view is passed on only where a handler takes it. Most branches
 * forward straight into a screen method. Kind 2 opens the store listing, and kind 5 starts a
 * payment-options request whose result comes back through callbacks bound to the presenter. The
 * last branch flips an expand/collapse state kept on target itself.
 */
package app.ui.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.collection.x0_2
import androidx.compose.ui.graphics.colorspace.m_2

import callbacks.SwitchCallback
import dialog.OrderQrDialog

import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentBusinessDetails
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r_2

class SwitchClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as TopCategoryAdapter.CategoryViewHolder
                // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is not bound to
                // an item. Without this guard, categories.get(-1) would throw.
                if (holder.adapterPosition > -1) {
                    // Setting value on the LiveData notifies active observers at once; this is
                    // allowed here because click callbacks run on the main thread, which setValue
                    // requires.
                    val adapter = holder.bindingAdapter as TopCategoryAdapter
                    adapter.categoryLiveData.value = adapter.categories.get(holder.adapterPosition)
                }
            }
            1 -> {
                (target as ActivityHome).onRateAppClicked(view)
            }
            2 -> {
                val fragment = target as FragmentHome
                val packageName = DorvaVoApplication.appContext.packageName
                // The market: scheme opens the store app; on a device with nothing to handle it,
                // startActivity throws ActivityNotFoundException and the same package id is opened
                // as a web URL instead.
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (ex: ActivityNotFoundException) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
            3 -> {
                val fragment = target as FragmentBusinessDetails
                fragment.productDialog.show()
            }
            4 -> {
                val holder = target as OrderQrDialog
                // The dialog's host must be a FragmentOrderQrMap, or this cast throws.
                val fragment = holder.host as FragmentOrderQrMap
                fragment.submitQrAddress(false)
            }
            5 -> {
                val fragment = target as FragmentListAlerts
                val presenter = fragment.agentPresenter
                (presenter.view as FragmentListAlerts).showLoader("", "only_loader")
                val onSuccess = SwitchCallback(presenter, 7)
                val onError = m_2(presenter, 8)
                val baseUrl = x0_2.n().toString()
                val adapter = RetrofitFactory.buildRetrofit(baseUrl, true)
                val call = adapter.create(SettingsApi::class.java).paymentOptions
                // onClick returns once the call is queued; the result reaches the presenter only
                // through those two callbacks.
                NetworkUtils.enqueueWithListener(call, onSuccess, onError)
            }
            6 -> {
                BaseLoaderActivity.onRetryClicked(target as BaseLoaderActivity, view)
            }
            7 -> {
                LanguageSelectionActivity.onContinueClicked(target as LanguageSelectionActivity, view)
            }
            else -> {
                val subview = target as r_2
                subview.x(null)
                val expanded = subview.m
                val arrowToggle = subview.k
                val methodListContainer = subview.h
                // expanded is read before either branch writes back, so each click flips the
                // state: true hides the container, stores false and toggles the arrow; false shows
                // the container, stores true and expands the arrow.
                if (expanded) {
                    methodListContainer.visibility = View.GONE
                    subview.m = false
                    arrowToggle.toggle()
                    val card = PaymentMode.CARD
                    (subview.c as CashfreeNativeCheckoutActivity).x()
                } else {
                    methodListContainer.visibility = View.VISIBLE
                    subview.m = true
                    arrowToggle.expand()
                    val paylater = PaymentMode.PAY_LATER
                    (subview.c as CashfreeNativeCheckoutActivity).z(paylater)
                }
            }
        }
    }
}
