/*
 * Shows a referral reward popup built from ReferPopUpData and reports whether it appeared as a
 * ReferAcknowledgeData. showReferDialog checks the data, fills and shows a non-cancelable
 * AlertDialog, and logs a view event. It wires the close button to onDismissClick and the banner
 * to onRewardCardClick. Both handlers log a click event and dismiss the dialog; the banner handler
 * first hands the deeplink to DeeplinkManager.
 */
package com.dorvavo.app2.helperPackages.managers.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.dorvavo.app2.appUseCases.home.models.ReferAcknowledgeData
import com.dorvavo.app2.appUseCases.home.models.ReferPopUpData
import com.dorvavo.app2.databinding.DialogReferRewardBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.bumptech.glide.Glide

object DialogManager {
    /**
     * Returns ReferAcknowledgeData(notificationId, 1) once the dialog has been shown. It returns
     * ReferAcknowledgeData(0, 0) when the first metadata value or notificationId is null, or when
     * any step on the way throws, such as a notificationId that toLong cannot convert.
     */
    fun showReferDialog(context: Context, referPopUpData: ReferPopUpData): ReferAcknowledgeData {
        try {
            // These early returns are what make the later !! on metadata and notificationId hold;
            // metadata with no first element throws in get(0) and ends in the catch branch.
            referPopUpData.metadata?.get(0)?.value ?: return ReferAcknowledgeData(0, 0)
            referPopUpData.notificationId ?: return ReferAcknowledgeData(0, 0)

            val binding = DialogReferRewardBinding.inflate(
                LayoutInflater.from(context)
            )

            val builder = AlertDialog.Builder(context)
            builder.setView(binding.root)

            Glide.with(binding.bgImage)
                .load(referPopUpData.bannerImage)
                .centerCrop()
                .into(binding.bgImage)
            // The value goes through toFloat and then toInt, which truncates, so a value of 150.75
            // is shown as ₹150.
            binding.rewardAmount.text = "₹${referPopUpData.metadata!![0]?.value?.toFloat()?.toInt()}"
            binding.title.text = referPopUpData.title
            binding.subtitle.text = referPopUpData.subTitle

            val dialog = builder.create()
            dialog.show()

            AnalyticsManager.recordEventWithParams(
                "referral",
                mapOf(
                    "marketing_event" to "yes",
                    "RnE_reward_card_view" to "loaded"
                )
            )

            // Because cancelable is false, back presses and outside taps do not close the dialog,
            // and it is dismissed through the two click handlers.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            binding.cancelAction.setOnClickListener { view: View? ->
                onDismissClick(dialog, view)
            }

            binding.rvBanner.setOnClickListener { view: View? ->
                onRewardCardClick(context, referPopUpData, dialog, view)
            }

            return ReferAcknowledgeData(
                referPopUpData.notificationId!!.toLong(),
                1
            )
        } catch (e: java.lang.Exception) {
            return ReferAcknowledgeData(0, 0)
        }
    }

    @JvmStatic fun onDismissClick(dialog: AlertDialog?, view: View?) {
        AnalyticsManager.recordEventWithParams(
            "referral",
            mapOf(
                "marketing_event" to "yes",
                "RnE_card_dismiss" to "click"
            )
        )
        dialog?.dismiss()
    }

    private fun onRewardCardClick(
        context: Context,
        referPopUpData: ReferPopUpData,
        dialog: AlertDialog?,
        view: View?
    ) {
        AnalyticsManager.recordEventWithParams(
            "referral",
            mapOf(
                "marketing_event" to "yes",
                "RnE_homepage_reward_card" to "click"
            )
        )

        DeeplinkManager.performAction(context, referPopUpData.deeplink)
        dialog?.dismiss()
    }
}
