/*
 * Shows a bottom sheet that cannot be cancelled, reporting a detected SIM eject and offering a
 * single re-authenticate button. onCreate fills the title, message and button text from string
 * resources and wires the button to the private handler. That handler forwards to the injected
 * ReAuthenticateListener. Leaving the sheet is up to the listener.
 */
package com.dorvavo.app2.appUseCases.onboarding.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogReAuthenticateBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogReAuthenticate(
    context: Context,
    private val reAuthenticateListener: ReAuthenticateListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    private lateinit var binding: DialogReAuthenticateBinding
    private fun onReAuthenticateClick(clickView: View) {
       reAuthenticateListener.logoutUserForReAuthentication()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReAuthenticateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps are ignored, so the button is the user's only action.
        setCancelable(false)

        binding.apply {
            reAuthenticateTitle.text = context.getString(R.string.sim_eject_detected)
            reAuthenticateMessage.text = context.getString(R.string.reauthenticate_message)
            btnReAuthenticate.text = context.getString(R.string.re_authenticate)
            btnReAuthenticate.setOnClickListener(this@DialogReAuthenticate::onReAuthenticateClick)
        }
    }

    companion object {
        /**
         * Exposes the private click handler as a static method that takes the dialog instance
         * explicitly.
         */
        @JvmStatic
        fun onReAuthenticateClick(dialog: DialogReAuthenticate, view: View) = dialog.onReAuthenticateClick(view)
    }
}
