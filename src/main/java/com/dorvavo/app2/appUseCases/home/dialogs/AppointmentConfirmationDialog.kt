/*
 * A bottom-sheet dialog that cannot be cancelled and shows a confirmation. Tapping OK runs the
 * supplied callback and then dismisses the dialog.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View

import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogAppointmentConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppointmentConfirmationDialog(context: Context, private val onOkCallback: () -> Unit) : BottomSheetDialog(context, R.style.TransparentBottomSheetDialog) {

    private lateinit var mViewBinding: DialogAppointmentConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding =  DialogAppointmentConfirmationBinding.inflate(layoutInflater)
        val view = mViewBinding.root
        setContentView(view)
        // Blocks back-press and outside-touch dismissal, so in this code the OK button is the only
        // way to close the dialog.
        setCancelable(false)

        initView()
    }

    private fun initView() {
        mViewBinding.okBtn.setOnClickListener { onActionClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onActionClick(dialog: AppointmentConfirmationDialog, view: View) = with(dialog) {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            onOkCallback.invoke()
            dismiss()
        }
    }
}
