/*
 * Shows a bottom sheet that cannot be cancelled, telling the user their number is linked to a
 * deleted account, with the caller's message as the body. onCreate inflates the binding and fills
 * the views, then turns part of the help sentence into a link that runs onSupportClick. That
 * handler dials the support contact from the cached configuration. If nothing is cached it fetches
 * the configuration, and if the fetch fails it dials the built-in number. The Done button is the
 * only control that dismisses the sheet.
 */
package com.dorvavo.app2.appUseCases.onboarding.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogDeleteAccountBinding
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDeletedAccountMessage(context: Context, val message: String) :
    BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    private lateinit var binding: DialogDeleteAccountBinding

    companion object {
        /**
         * Number dialled only when the configuration fetch reports an error.
         */
        private const val SUPPORT_CONTACT_NUMBER = "01234567890"
    }


    fun dialNum(phoneNumber: String) {
        context.startActivity(CommonUtils.getDialMobileNumberIntent(phoneNumber))
    }

    // Uses the cached support contact; otherwise loads the configuration and falls back to the default number on failure
    fun onSupportClick(clickView: View) {
        // The elvis branch runs only when the cached configuration, its support info or its
        // contact is null; a fetch is then started.
        AppConfigurationManager.appConfiguration?.supportInfo?.supportContact?.let {
            dialNum(it)
        } ?: AppConfigurationManager.getAppConfiguration(onSuccess = { config ->
            config.supportInfo?.supportContact?.let { dialNum(it) }
        }, onError = {
            dialNum(SUPPORT_CONTACT_NUMBER)
        })

    }
    fun onDoneClick(clickView: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and taps outside the sheet do not close it, so onDoneClick's dismiss is the
        // way out.
        setCancelable(false)

        binding.apply {
            accountDeletedTitle.text = context.getString(R.string.number_linked_to_deleted_account)
            accountDeletedMessage.text = message
            // Called after binding is assigned, because setUpNeedHelpText reads binding and would
            // fail on the uninitialised lateinit.
            setUpNeedHelpText()
            btnDone.setOnClickListener(this@DialogDeletedAccountMessage::onDoneClick)
        }
    }

    private fun setUpNeedHelpText() {
        val supportHelpText = context.getString(R.string.customer_support)
        val fullText = binding.needHelpText.context.getString(R.string.need_help_for_customer_support)
        // The full sentence is set before makeLinks runs, which receives the support phrase
        // together with the click handler that opens the dialler.
        binding.needHelpText.text = fullText
        with(CommonUtils) { binding.needHelpText.makeLinks(R.color.brand_primary, false,
            Pair(supportHelpText, View.OnClickListener { view -> onSupportClick(view) })) }
    }
}
