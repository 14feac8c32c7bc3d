/*
 * Shows a bottom sheet of installed payment apps in a four-column grid, remembers which one the
 * user taps, and reports the choice to a PspDialogListener. onCreate preselects the first entry,
 * so Continue always has a value to pass on. The close icon calls onDialogClosed instead. Both
 * buttons then dismiss the sheet.
 */
package com.dorvavo.app2.websupport.psp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogPspV2Binding
import com.google.android.material.bottomsheet.BottomSheetDialog

class PspDialog(
    context: Context,
    private val installedPSPs: List<String>,
    private val pspListener: PspDialogListener
) : BottomSheetDialog(
    context, R.style.BottomSheetDialogTheme
) {
    /**
     * Holds the chosen entry of installedPSPs, and is null only until onCreate runs.
     */
    private var selectedPaymentMode: String? = null

    private lateinit var mBinding: DialogPspV2Binding

    /**
     * Back dismisses the sheet without calling the listener's onDialogClosed.
     */
    override fun onBackPressed() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogPspV2Binding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        setCancelable(false)

        mBinding.crossImage.setOnClickListener { onSecondaryClick(this, it) }

        mBinding.dosmContinueBtn.setOnClickListener { onPrimaryClick(this, it) }

        // Preselects the first app, so installedPSPs must not be empty or this indexing throws.
        selectedPaymentMode = installedPSPs[0]

        mBinding.pspListView.layoutManager = GridLayoutManager(context, 4)
        // The adapter reports a tapped position, which indexes back into the same list.
        val mPspAdapter = PspAdapter(installedPSPs) {
            selectedPaymentMode = installedPSPs[it]
        }

        mBinding.pspListView.adapter = mPspAdapter
    }

    companion object {
        @JvmStatic fun onPrimaryClick(dialog: PspDialog, view: View) {
            if (dialog.selectedPaymentMode != null) {
                dialog.pspListener.onContinueClicked(dialog.selectedPaymentMode!!)
                dialog.dismiss()
            }
        }

        @JvmStatic fun onSecondaryClick(dialog: PspDialog, view: View) {
            dialog.pspListener.onDialogClosed()
            dialog.dismiss()
        }
    }
}
