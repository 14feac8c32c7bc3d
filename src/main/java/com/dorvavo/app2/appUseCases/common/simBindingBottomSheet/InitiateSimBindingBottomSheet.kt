/*
 * Runs a bottom sheet that binds the logged-in user's mobile number to a SIM on the device and
 * reports the outcome to a callback. When the view is created, the sheet looks for a SIM whose
 * number exactly matches the user's number. A match starts binding at once; otherwise the sheet
 * shows a SIM picker or a not-found screen. Each step is a SimBindingEvent sent through the view
 * model and collected back in initObservers, which swaps the content of a single ComposeView to
 * the matching screen. Once the view model reports that the bind has started, the SMS goes out
 * either directly or through the user's SMS app, and the final success or failure event reaches
 * the callback. The composables below draw those screens from their arguments and hold no state
 * apart from the Lottie composition.
 */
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
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.user.UserInfoData
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.utils.SimCardUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Keeps the SIM list, the user and the result callback as constructor fields, so only an instance
 * built with the primary constructor can deliver a result to a caller. Every screen change goes
 * through the view model's event flow rather than a direct call.
 */
@AndroidEntryPoint
class InitiateSimBindingBottomSheet(
    private val simList: ArrayList<AuthOptionData>?,
    private val loggedInUserInfo: UserInfoData?,
    private val onSimBindingResult: (isSuccess: Boolean) -> Unit
) : Hilt_InitiateSimBindingBottomSheet() {

    /**
     * The framework recreates the sheet (rotation, process death) through this constructor: the SIM
     * list and the user are read again as the web bridge reads them, and the result reaches no page.
     */
    constructor() : this(SimCardUtils.getSimCardsForAuth(DorvaVoApplication.getContext()) ?: ArrayList(), UserInfoManager.userInfoData, {})

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException, so any code that touches it must run on the view lifecycle.
     */
    private var _binding: FragmentInitiateSimBindingBottomsheetBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so it outlives a configuration change while the constructor fields
     * are rebuilt by the no-argument constructor.
     */
    private val viewModel: SimBindingViewModel by viewModels()

    /**
     * check for permission and auto flow for Sim Bind
     */
    private fun autoSmsSendEnabled(): Boolean  {
        // Both the runtime SEND_SMS grant and the view model's flag must hold; if either is false,
        // the user sends the SMS by hand. The check runs again in onInitSimBindingSuccess, so a
        // permission change between the two calls can switch the route.
        val smsPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
        return smsPermission && viewModel.autoSimSendSms()
    }

    /**
     * Supplies the dialog window's style; each screen below paints its own background colour.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    private fun initObservers() {
        // The view lifecycle scope is cancelled when the view is destroyed, before onDestroyView
        // clears _binding, so this collector never reads binding after it is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event replaces the whole ComposeView content, so exactly one screen shows at a
            // time and the latest event wins.
            viewModel.eventFlow.collect { simState ->

                when (simState) {

                    // Sim bind initiated, send the SMS
                    is SimBindingEvent.InitSimBindingSuccess -> {
                        // The view model has created the bind request; the senderNumber and hash
                        // in data feed the SMS that completes it.
                        onInitSimBindingSuccess(simState.data)
                    }

                    // Sim bind failed
                    is SimBindingEvent.SimBindingFailed -> {
                        // Try again returns to the SIM picker rather than retrying the same SIM,
                        // so the user can choose a different one.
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
                        // Reported on every failure event, so a caller can receive false more than
                        // once if the user retries and fails again.
                        onSimBindingResult.invoke(false)
                    }

                    // Success sim bind
                    is SimBindingEvent.SimBindingSuccessFul -> {
                        binding.composeView.setContent {
                            SimBindingSuccessScreen()
                        }
                        onSimBindingResult.invoke(true)
                        // The 2000 ms pause lets the success screen show before the sheet closes.
                        // Because the coroutine runs on the view scope, the dismiss is dropped if
                        // the view goes away first.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(2000)
                            dismiss()
                        }
                    }

                    // No sim found
                    is SimBindingEvent.SimNotFound -> {
                        // No result callback fires for this outcome; the button only logs
                        // analytics and closes the dialog.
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
                            // The picker hands back the tapped SIM, and this lambda decides
                            // between binding it and showing the wrong-SIM screen.
                            SimSelectionOptionScreen(list = simList, viewModel) { userSimInfo ->
                                // userSimInfo mobile number should match the
                                // loggedin user mobile otherwise show error screen
                                    val flag =
                                        userSimInfo.number.contains(loggedInUserInfo?.mobileNumber.toString()) ||
                                            loggedInUserInfo?.mobileNumber?.contains(userSimInfo.number) == true
                                    if (flag) {
                                        // Binding starts with the chosen SIM, and the loading
                                        // screen is triggered right after it, so the screen shows
                                        // while the view model works.
                                        viewModel.initSimBind(userSimInfo, autoSmsSendEnabled())
                                        viewModel.triggerEvent(SimBindingEvent.SimBindingProcessing)
                                    } else {
                                        // A mismatch never starts binding; it only shows the
                                        // wrong-SIM screen, whose button returns to this picker.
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

    /**
     * Takes one of two routes. With auto send enabled, the view model sends the SMS itself.
     * Otherwise, the user's SMS app opens pre-filled and the status check starts. A null data
     * yields the recipient text "null" in the URI and null extras.
     */
    private fun onInitSimBindingSuccess(data: InitSimBindData?) {
        if (autoSmsSendEnabled()) {
            val context = requireContext();
            viewModel.sendDataSms(context)
        } else {
            // The smsto: URI sets the recipient. The address and sms_body extras pre-fill the
            // message for SMS apps that read them, and exit_on_sent asks the app to return once
            // the message is sent.
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = Uri.parse("smsto:" + data?.senderNumber)
            sendIntent.putExtra("address", data?.senderNumber)
            sendIntent.putExtra("sms_body", data?.hash)
            sendIntent.putExtra("exit_on_sent", true)
            Toast.makeText(requireContext(), R.string.please_send_sms, Toast.LENGTH_LONG).show();
            startActivity(sendIntent)
            // Started right after launching the SMS app, so the check runs while the user may
            // still be composing or sending the message.
            viewModel.checkSimBindStatus()
        }
    }

    /**
     * Chooses the first screen with an exact match on the user's number prefixed with "+". For
     * example, user "919876543210" matches SIM "+919876543210" but not "919876543210", which is
     * stricter than the picker's contains test. Without a match, any SIM with a null or empty
     * number leads to the picker; otherwise the not-found screen shows. A null user number becomes
     * "+null", and a null simList also ends at not-found.
     */
    private fun verifyMobileNumber() {
        val mobileNumber = "+${loggedInUserInfo?.mobileNumber}"
        val matchingSim = simList?.firstOrNull { it.number == mobileNumber }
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
        // Inflated without attaching to container; the dialog adds the returned root itself.
        _binding = FragmentInitiateSimBindingBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference to this view tree; a new binding is inflated if the view is created
        // again.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is started before any event is triggered below, so the first event already
        // has a collector.
        initObservers()
        // Hands the user's number to the view model before any binding starts.
        viewModel.setUserLoggedInMobileNumber(loggedInUserInfo?.mobileNumber)

        // verifyMobileNumber runs while this content composes and draws nothing itself; the event
        // it triggers replaces this content with the first real screen.
        binding.composeView.setContent {
            verifyMobileNumber()
        }
    }
}

/**
 * Intro screen with a banner image, heading, subheading, two benefit rows and an always-enabled
 * Verify button that calls onClick.
 */
@Composable
fun VerifyYourNumberScreen(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                Color(
                    ContextCompat.getColor(
                        LocalContext.current, R.color.plotline_background
                    )
                )
            )
            .wrapContentSize()
    ) {
        Image(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_mobile_number_verify),
            contentDescription = stringResource(id = R.string.verifying_sim)
        )
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(5.dp, 12.dp, 0.dp, 0.dp),
            text = stringResource(R.string.verify_your_mobile_number),
            color = colorResource(R.color.black),
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(5.dp, 5.dp, 0.dp, 20.dp),
            text = stringResource(R.string.one_step_faster),
            color = Color(
                ContextCompat.getColor(
                    LocalContext.current, R.color.text_color_product
                )
            ),
            fontFamily = FontFamily(Font(R.font.poppins_medium))
        )
        VerifyMobileNumberInfo(R.drawable.verify_tick, stringResource(R.string.safeguard_your_account))
        Spacer(modifier = Modifier.height(20.dp))
        VerifyMobileNumberInfo(R.drawable.ic_finger_snapping, stringResource(R.string.enable_secure_recharge))
        Spacer(modifier = Modifier.height(50.dp))
        RoundedCornerButton(
            onClick = onClick,
            textStr = stringResource(R.string.verify),
            enabled = true
        )
    }
}

/**
 * One icon-and-text row with a fixed 40 dp icon. The text size reuses the large_text dimension's
 * number as sp, so a 16 dp dimension gives 16.sp.
 */
@Composable
fun VerifyMobileNumberInfo(
    iconDrawable: Int,
    textStr: String
){
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(id = iconDrawable),
            contentDescription = stringResource(id = R.string.verifying_sim)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = textStr,
            color = Color(
                ContextCompat.getColor(LocalContext.current, R.color.text_grey)
            ),
            fontSize = dimensionResource(R.dimen.large_text).value.sp,
            fontFamily = FontFamily(Font(R.font.poppins_medium))
        )
    }
}

/**
 * enabled defaults to false, so callers must pass true to get a tappable button, and the colour
 * follows the same flag. The 100 dp corner radius exceeds half the 44 dp height, so the ends are
 * fully round.
 */
@Composable
fun RoundedCornerButton(onClick: () -> Unit, textStr: String, enabled: Boolean = false) {
    val buttonColor = if (enabled) Color(ContextCompat.getColor( LocalContext.current, R.color.text_blue))
        else Color(ContextCompat.getColor( LocalContext.current, R.color.btnColorDisabled))

    Button(
        onClick = { onClick.invoke() },
        colors = ButtonDefaults.buttonColors(buttonColor),
        enabled = enabled,
        modifier = Modifier
            .height(44.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(100.dp)
    ) {
        Text(
            text = textStr,
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.poppins_semibold))
        )
    }
}

/**
 * Shows each SIM as a card; tapping one passes that AuthOptionData to onClick, which in the sheet
 * runs the number match.
 */
@Composable
fun SimSelectionOptionScreen(list: ArrayList<AuthOptionData>?, viewModel: SimBindingViewModel, onClick: (simInfo: AuthOptionData) -> Unit) {
    Column(
        modifier = Modifier
            .background(
                Color(
                    ContextCompat.getColor(LocalContext.current, R.color.plotline_background)
                )
            )
            .wrapContentSize()
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(5.dp, 10.dp, 0.dp, 0.dp),
            text = stringResource(R.string.select_your_mobile_number),
            color = Color(
                ContextCompat.getColor(LocalContext.current, R.color.black)
            ),
            fontSize = dimensionResource(R.dimen.large_text).value.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Spacer(modifier = Modifier.height(20.dp))

        LazyColumn(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The 6 dp arrangement spacing adds to each card's own 6 dp vertical padding, so
            // neighbouring cards sit 18 dp apart.
            items(list as List<AuthOptionData>){ simInfo ->
                SimInfoIcon(simInfo = simInfo, viewModel, onClick)
            }
        }

        Spacer(modifier = Modifier.height(95.dp))
    }
}

/**
 * Card for one SIM, with an icon chosen by the view model from simInfo.title, the title and number
 * in the middle, and a next arrow. The whole card is clickable, not just the arrow.
 */
@Composable
fun SimInfoIcon(simInfo: AuthOptionData, viewModel: SimBindingViewModel, onClick: (simInfo: AuthOptionData) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 1.dp, vertical = 6.dp)
            .clickable { onClick(simInfo) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(ContextCompat.getColor(LocalContext.current, R.color.bg_grey)))
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape),
                painter = painterResource(id = viewModel.getDrawableId(simInfo.title)),
                contentDescription = stringResource(id = R.string.sim_verified_successfully)
            )

            // weight(1f) gives the text column all the width left between the 50 dp icon and the
            // 24 dp arrow, so long text wraps instead of pushing the arrow out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 0.dp)
            ) {
                Text(
                    text = simInfo.title,
                    color = Color(ContextCompat.getColor(LocalContext.current, R.color.text_hint)),
                    fontFamily = FontFamily(Font(R.font.poppins_medium))
                )
                Text(
                    text = simInfo.number,
                    color = Color(ContextCompat.getColor(LocalContext.current, R.color.black)),
                    fontFamily = FontFamily(Font(R.font.poppins_bold))
                )
            }

            Image(painter = painterResource(id = R.drawable.ic_next),
                contentDescription = stringResource(id = R.string.sim_verified_successfully),
                modifier = Modifier
                    .size(24.dp))
        }
    }
}

/**
 * Draws a heading, a subheading and a 150 dp Lottie animation from a raw resource; null strings
 * show as empty.
 */
@Composable
fun SimBindingStateScreen(
    heading: String?,
    subHeading: String?,
    lottie: Int,
    lottieType: Boolean
) {
    Column(
        modifier = Modifier
            .background(
                Color(
                    ContextCompat.getColor(
                        LocalContext.current, R.color.plotline_background
                    )
                )
            )
            .wrapContentSize(align = Alignment.Center)
    ) {
        // fillMaxWidth makes the text box span the column, so the horizontal alignment has no
        // visible effect and the text keeps its default start alignment.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = heading ?: "",
            color = Color.Black,
            fontSize = dimensionResource(R.dimen.large_text).value.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = subHeading ?: "",
            color = colorResource(R.color.text_color_product),
            fontFamily = FontFamily(Font(R.font.poppins_medium))
        )

        Spacer(modifier = Modifier.height(15.dp))

        // The composition stays null until the raw resource loads, and LottieAnimation draws
        // nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottie))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(width = 150.dp, height = 150.dp),
            // Loops forever when lottieType is set, otherwise plays once
            iterations = if (lottieType) LottieConstants.IterateForever else 1
        )

    }
}


/**
 * Shared error layout for the failure, not-found and wrong-SIM events: a red warning icon, a red
 * title, a description and one enabled button. Null title or description arguments show as empty
 * text.
 */
@Composable
fun SimBindingErrorScreen(
    title: String?,
    description: String?,
    primaryButtonText: String?,
    onPrimaryButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                Color(
                    ContextCompat.getColor(
                        LocalContext.current, R.color.plotline_background
                    )
                )
            )
            .wrapContentSize()
    ) {
        Icon(
            modifier = Modifier
                .size(50.dp)
                .padding(5.dp),
            painter = painterResource(id = R.drawable.ic_warning_error),
            contentDescription = stringResource(id = R.string.wrong_sim_selected),
            tint = colorResource(R.color.red_critical)
        )
        Spacer(modifier = Modifier.height(5.dp))

        Text(
            modifier = Modifier.wrapContentSize(),
            text = title ?: "",
            color = colorResource(R.color.text_error_red),
            fontSize = dimensionResource(R.dimen.large_text).value.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = description ?: "",
            color = colorResource(R.color.text_color_product),
            fontFamily = FontFamily(Font(R.font.poppins_medium))
        )

        Spacer(modifier = Modifier.height(40.dp))

        // A null primaryButtonText leaves a blank but still tappable button.
        RoundedCornerButton(onClick = onPrimaryButtonClick, textStr = primaryButtonText ?: "", enabled = true)
    }
}

/**
 * Named entry the event handler uses for the processing state; the layout itself comes from
 * verifyingSimContent.
 */
@Composable
fun SimBindingLoadingScreen() = verifyingSimContent()

/**
 * Named entry the event handler uses for the success state; the layout itself comes from
 * simVerifiedContent.
 */
@Composable
fun SimBindingSuccessScreen() = simVerifiedContent()
