package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData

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
        // Each row is a 40dp icon, a 12dp gap and the text, centred vertically.
        VerifyMobileNumberInfo(R.drawable.verify_tick, stringResource(R.string.safeguard_your_account))
        Spacer(modifier = Modifier.height(20.dp))
        VerifyMobileNumberInfo(R.drawable.ic_finger_snapping, stringResource(R.string.enable_secure_recharge))
        Spacer(modifier = Modifier.height(50.dp))
        // enabled is passed as true because the default would render this button disabled and
        // grey.
        RoundedCornerButton(
            onClick = onClick,
            textStr = stringResource(R.string.verify),
            enabled = true
        )
    }
}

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

@Composable
fun RoundedCornerButton(onClick: () -> Unit, textStr: String, enabled: Boolean = false) {
    val buttonColor = if (enabled) Color(ContextCompat.getColor( LocalContext.current, R.color.text_blue))
        else Color(ContextCompat.getColor( LocalContext.current, R.color.btnColorDisabled))

    // A 100dp corner on a 44dp-high button is clamped to half the height, 22dp, which gives a full
    // pill shape.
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

        // Cards are 6dp apart from spacedBy plus 6dp vertical padding on each side of every card,
        // so neighbouring cards sit 18dp apart.
        LazyColumn(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The list must be non-null here; a null list fails this cast and the sheet cannot
            // compose. An empty list shows only the heading and spacers.
            items(list as List<AuthOptionData>){ simInfo ->
                SimInfoIcon(simInfo = simInfo, viewModel, onClick)
            }
        }

        Spacer(modifier = Modifier.height(95.dp))
    }
}

@Composable
fun SimInfoIcon(simInfo: AuthOptionData, viewModel: SimBindingViewModel, onClick: (simInfo: AuthOptionData) -> Unit) {
    // clickable comes after padding, so the 6dp above and below each card does not take the tap;
    // only the card area calls onClick with this entry.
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

            // weight(1f) takes all the width left after the two fixed-size images, which keeps the
            // arrow against the end edge for any title length.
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

        // The composition is null until the raw resource loads, and nothing is drawn in the 150dp
        // box until then. A new lottie id loads a new composition.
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


@Composable
fun SimBindingErrorScreen(
    heading: String?,
    subHeading: String?,
    buttonText: String?,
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
        // The padding sits inside the 50dp size, so the warning glyph draws at 40dp.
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
            text = heading ?: "",
            color = colorResource(R.color.text_error_red),
            fontSize = dimensionResource(R.dimen.large_text).value.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = subHeading ?: "",
            color = colorResource(R.color.text_color_product),
            fontFamily = FontFamily(Font(R.font.poppins_medium))
        )

        Spacer(modifier = Modifier.height(40.dp))

        // A null buttonText leaves a blank but still tappable button.
        RoundedCornerButton(onClick = onClick, textStr = buttonText ?: "", enabled = true)
    }
}
