/*
 * Shows a bottom sheet with a banner and a confirm button, and tells the caller whether the user
 * confirmed or left. The confirm tap goes through onProtectClicked, which sets isConfirmed before
 * dismissing, so the dismiss listener set in onStart skips onCancelClicked. Every other dismissal
 * reaches onCancelClicked through that listener. Showing the sheet and confirming each record an
 * analytics event, while onStart expands the sheet, sets the window background and loads the
 * banner.
 */
package com.dorvavo.app2.appUseCases.common

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.BpProtectBottomsheetLayoutBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import imagetransform.CornerTransformation

class BpProtectBottomSheet(
    private val activity: Activity,
    private val onConfirmClicked: () -> Unit,
    private val onCancelClicked: () -> Unit
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    /**
     * Stays false unless the confirm button was tapped; the dismiss listener reads it to tell a
     * confirmation from a cancel.
     */
    private var isConfirmed = false

    /**
     * Inflated on first use with the dialog's own inflater; onCreate touches it first through
     * setContentView.
     */
    private val binding: BpProtectBottomsheetLayoutBinding by lazy {
        BpProtectBottomsheetLayoutBinding.inflate(layoutInflater)
    }

    private fun setupActions() {

        binding.confirmCta.setOnClickListener { onProtectClicked(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        setupActions()

        AnalyticsManager.recordEventWithParams(
            "DorvaVoProtect_Landing_BottomSheet_Viewed",
            hashMapOf("Screen" to "Menu")
        )
    }

    override fun onStart() {
        super.onStart()


        // Move the bottomsheet to expanded state
        val bottomSheet = findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        // If the layout has no view with this id, the sheet is left in its default state instead
        // of failing.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }


        // If setting the dimmed background throws, the window falls back to a transparent
        // background so the sheet still shows.
        try {
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }


        // Because the sheet is cancelable and closes on an outside touch, back presses and outside
        // taps all end here and count as cancel.
        setOnDismissListener {
            if (!isConfirmed) {
                onCancelClicked()
            }
        }


        // A failed banner load is only logged, so the sheet stays usable without the image.
        try {
            Glide.with(binding.bannerImg)
                .load(R.mipmap.bp_protect_banner)
                .transform(
                    CornerTransformation(
                        20.dpToPx(),
                        20.dpToPx()
                    )
                )
                .into(binding.bannerImg)
        } catch (ex: Exception) {
            ex.logOnFirebase()
        }
    }

    companion object {
        @JvmStatic
        fun onProtectClicked(sheet: BpProtectBottomSheet, view: View) = with(sheet) {
            // The flag must be set before dismiss(), or the dismiss listener would also report a
            // cancel.
            isConfirmed = true
            dismiss()
            onConfirmClicked()
            AnalyticsManager.recordEventWithParams(
                "DorvaVoProtect_Landing_DisableNow_Tapped",
                hashMapOf("Screen" to "Menu")
            )
        }
    }
}
