/*
 * Turns a widget click description into an analytics event plus one navigation action, and opens
 * the sheet that offers to pin the transaction widget. handleWidgetClickAction first logs the
 * click, labelled with the screen chosen by getScreenName. It then dispatches on the click type to
 * an activity launch, a ScreenRouter call, a deeplink, a URL view or openAddWidgetBottomSheet.
 * openAddWidgetBottomSheet builds the sheet with a callback that requests the pin and, on success,
 * shows a snackbar and closes the sheet.
 */
package com.dorvavo.app2.appUseCases.home.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.pin.PinListener
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.AddWigdetHomeScreenBottomSheet.AddWidgetBottomSheet
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.appUseCases.v2.activity.AllProductsActivity
import com.dorvavo.app2.appUseCases.v2.activity.MerchantProfileActivity
import com.dorvavo.app2.appUseCases.v2.beans.ClickTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.transactionwidget.transactionWidgetManager.TransactionWidgetManager
import com.google.android.material.snackbar.Snackbar

fun handleWidgetClickAction(clickBean: OnClickActionBean, activity: Activity) {

    if (clickBean.widgetClickEvent != null) {
        // Analytics fire only for a non-null event with a non-empty name; the navigation below
        // runs either way.
        if (!clickBean.widgetClickEvent!!.eventName.isNullOrEmpty()) {
            AnalyticsManager.recordEventWithParams(
                clickBean.widgetClickEvent!!.eventName,
                HashMap<String, Any>().apply {
                    put("Screen", getScreenName(activity))
                    put("view_id", clickBean.widgetClickEvent!!.viewId.toString())
                    put("element_id", clickBean.widgetClickEvent!!.elementId.toString())
                }
            )
        }
        "${clickBean.widgetClickEvent} ${getScreenName(activity)}"
    }
    when (clickBean.type) {
        ClickTypeBean.REDIRECT_TO_ALL_PRODUCTS -> {
            // Started for a result, so the reply comes back to this activity's onActivityResult
            // under request code 108.
            activity.startActivityForResult(
                Intent(activity, AllProductsActivity::class.java),
                108
            )
        }
        ClickTypeBean.REDIRECT_TO_PROFILE -> {
            ScreenRouter(activity).openMerchantProfile()
        }
        ClickTypeBean.REDIRECT_TO_LANGUAGE_SELECTOR -> {
            ScreenRouter(activity).openLanguageSelection(
                true,
                null,
                LanguageSelectionActivity.Companion.SourceScreen.UNKNOWN
            )
        }
        ClickTypeBean.ADD_WIDGET -> {
            openAddWidgetBottomSheet(activity)
        }
        ClickTypeBean.REDIRECT_TO_HOME -> {
            ScreenRouter(activity).openHome()
        }
        ClickTypeBean.OPEN_DEEPLINK -> {
            DeeplinkManager.performAction(activity, clickBean.value)
        }
        ClickTypeBean.REDIRECT_TO_URL -> {
            val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(clickBean.value))
            activity.startActivity(openUrlIntent)
        }
        ClickTypeBean.UNKNOWN -> {
            // Checked in order, so a value containing both markers is opened as a URL. A null
            // value fails both checks and reaches DeeplinkManager as null.
            when {
                clickBean.value?.contains(
                    "onelink"
                ) == true -> {
                    val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(clickBean.value))
                    activity.startActivity(openUrlIntent)
                }
                clickBean.value?.contains(
                    "PAYMENT_TRANSACTION"
                ) == true -> {
                    openAddWidgetBottomSheet(activity)
                }
                else -> {
                    DeeplinkManager.performAction(activity, clickBean.value)
                }
            }
        }
        else -> {}
    }
}

/**
 * Maps the calling activity to the Screen value sent with analytics; any activity other than the
 * two listed counts as Home.
 */
private fun getScreenName(activity: Activity) = when (activity) {
    is MerchantProfileActivity -> "Menu"
    is AllProductsActivity -> "AllProducts"
    else -> "Home"
}

fun openAddWidgetBottomSheet(activity: Activity?) {
    // The callback receives the sheet's dialog; the pin request uses the application context and
    // does nothing when activity is null.
    val bottomSheet =
        AddWidgetBottomSheet(
            R.mipmap.ic_transaction_img,
            activity?.getString(R.string.all_your_transaction),
            { bottomSheetDialog: Dialog? ->
                activity?.applicationContext?.let {
                    TransactionWidgetManager.requestPinWidget(
                        it,
                        object : PinListener {
                            override fun onPinSuccess() {
                                // The snackbar and dismissal happen only when the sheet passed a
                                // non-null dialog; a failed pin is ignored and leaves the sheet
                                // open.
                                bottomSheetDialog?.let { dialog ->
                                    Snackbar.make(
                                        (activity?.findViewById(android.R.id.content)!!),
                                        "Widget pinned successfully",
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                    dialog.dismiss()
                                }
                            }
                            override fun onPinFailed() {}
                        }
                    )
                }
            }
        )
    // The sheet is shown only from a FragmentActivity; for any other activity, or null, it is
    // built and then dropped without appearing.
    val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
    fragmentManager?.let {
        bottomSheet.show(it, "AddAppWidgetBottomSheet")
    }
}
