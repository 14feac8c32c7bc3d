package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.databinding.FragmentInitiateSimBindingBottomsheetBinding
import com.dorvavo.app2.helperPackages.managers.user.UserInfoData

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList

@AndroidEntryPoint
class InitiateSimBindingBottomSheet(
    private val simList: ArrayList<AuthOptionData>?,
    private val loggedInUserInfo: UserInfoData?,
    private val onSimBindingResult: (isSuccess: Boolean) -> Unit
) : BaseBottomSheetFragment() {

    private var _binding: FragmentInitiateSimBindingBottomsheetBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: SimBindingViewModel by viewModels()

    /**
     * check for permission and auto flow for Sim Bind
     */
    private fun autoSmsSendEnabled(): Boolean  {
        // Automatic sending needs both the granted SEND_SMS runtime permission and the view
        // model's flag. If either is missing, the manual SMS app path is used.
        val smsPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
        return smsPermission && viewModel.autoSimSendSms()
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { simState ->

                when (simState) {

                    // Sim bind initiated, send the SMS
                    is SimBindingEvent.InitSimBindingSuccess -> {
                        onInitSimBindingSuccess(simState.data)
                    }

                    // Sim bind failed
                    is SimBindingEvent.SimBindingFailed -> {
                        binding.composeView.setContent {
                            SimBindingErrorScreen(
                                title = stringResource(R.string.verification_failed),
                                description = stringResource(R.string.could_not_verify_sim),
                                primaryButtonText = stringResource(R.string.try_again),
                                onPrimaryButtonClick = {
                                    viewModel.triggerEvent(SimBindingEvent.SimSelectionRequired)
                                }
                            )
                        }
                        // Failure is reported at once, but the sheet stays open so "try again" can
                        // return to SIM selection.
                        onSimBindingResult.invoke(false)
                    }

                    // Success sim bind
                    is SimBindingEvent.SimBindingSuccessFul -> {
                        binding.composeView.setContent {
                            SimBindingSuccessScreen()
                        }
                        onSimBindingResult.invoke(true)
                        // The success screen stays up for 2 s before the sheet closes. The job
                        // uses the view lifecycle scope, so it is cancelled if the view goes
                        // first.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(2000)
                            dismiss()
                        }
                    }

                    // No sim found
                    is SimBindingEvent.SimNotFound -> {
                        binding.composeView.setContent {
                            SimBindingErrorScreen(
                                title = stringResource(R.string.sim_not_found),
                                description = stringResource(R.string.sim_registered_not_in_device),
                                primaryButtonText = stringResource(R.string.okay),
                                onPrimaryButtonClick = {
                                    viewModel.sendEventsAnalytics(SimBindingEvent.SimNotFound)
                                    dialog?.dismiss()
                                }
                            )
                        }
                    }

                    // Sim selection required
                    is SimBindingEvent.SimSelectionRequired -> {
                        binding.composeView.setContent {
                            SimSelectionOptionScreen(simList = simList, viewModel) { userSimInfo ->
                                // userSimInfo mobile number should match the
                                // loggedin user mobile otherwise show error screen
                                    val flag =
                                        userSimInfo.number.contains(loggedInUserInfo?.mobileNumber.toString()) ||
                                            loggedInUserInfo?.mobileNumber?.contains(userSimInfo.number) == true
                                    if (flag) {
                                        viewModel.initSimBind(userSimInfo, autoSmsSendEnabled())
                                        viewModel.triggerEvent(SimBindingEvent.SimBindingProcessing)
                                    } else {
                                        viewModel.triggerEvent(SimBindingEvent.WrongSimSelected)
                                    }
                            }
                        }
                    }

                    // Wrong Sim selected screen
                    is SimBindingEvent.WrongSimSelected -> {
                        binding.composeView.setContent {
                            SimBindingErrorScreen(
                                title = stringResource(R.string.wrong_sim_selected),
                                description = stringResource(R.string.please_select_sim),
                                primaryButtonText = stringResource(R.string.try_again),
                                onPrimaryButtonClick = {
                                    viewModel.triggerEvent(SimBindingEvent.SimSelectionRequired)
                                }
                            )
                        }
                    }

                    // Sim bind processing screen (Loading)
                    is SimBindingEvent.SimBindingProcessing -> {
                        binding.composeView.setContent {
                            SimBindingLoadingScreen()
                        }
                    }
                }
            }
        }
    }

    private fun onInitSimBindingSuccess(data: InitSimBindData?) {
        if (autoSmsSendEnabled()) {
            val context = requireContext();
            viewModel.sendDataSms(context)
        } else {
            // Without automatic sending, the SMS app opens prefilled with the hash addressed to
            // senderNumber. "exit_on_sent" asks it to return here after sending.
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = Uri.parse("smsto:" + data?.senderNumber)
            sendIntent.putExtra("address", data?.senderNumber)
            sendIntent.putExtra("sms_body", data?.hash)
            sendIntent.putExtra("exit_on_sent", true)
            Toast.makeText(requireContext(), R.string.please_send_sms, Toast.LENGTH_LONG).show();
            startActivity(sendIntent)
            // Status checking starts right after the SMS app is launched, whether or not the user
            // actually sends the message.
            viewModel.checkSimBindStatus()
        }
    }

    private fun verifyMobileNumber() {
        // SIM numbers are compared with a leading "+", so "919876543210" becomes "+919876543210".
        // A null mobile number gives "+null", which matches no SIM and falls through to the checks
        // below.
        val mobileNumber = "+${loggedInUserInfo?.mobileNumber}"
        val matchingSim = simList?.firstOrNull { it.number == mobileNumber }
        // Selection is offered only when some SIM reports no number. An unreadable number cannot
        // be matched here, so the user has to pick the SIM.
        val shouldShowSimSelection = simList?.any { it.number.isNullOrEmpty() } == true

        if (matchingSim != null){
            viewModel.initSimBind(matchingSim, autoSmsSendEnabled())
            viewModel.triggerEvent(SimBindingEvent.SimBindingProcessing)
        } else {
            if (shouldShowSimSelection){
                viewModel.triggerEvent(SimBindingEvent.SimSelectionRequired)
            } else {
                viewModel.triggerEvent(SimBindingEvent.SimNotFound)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInitiateSimBindingBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the sheet does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        viewModel.setUserLoggedInMobileNumber(loggedInUserInfo?.mobileNumber)

        // Observers are started before the first verification so the events it triggers land in
        // the collector that swaps the screens. The check runs when this content is first
        // composed.
        binding.composeView.setContent {
            verifyMobileNumber()
        }
    }
}
