/*
 * Composable body of the add-widget sheet: a full-width centred column on the plotline background
 * holding an optional rounded image, an optional bold text and a button that calls onClick. A null
 * image or text only drops that element, while both 20 dp spacers stay, so with both null the
 * button sits 40 dp below the top.
 */
@file:JvmName("AddWidgetBottomSheetKt")

package com.dorvavo.app2.appUseCases.common.AddWigdetHomeScreenBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.simBindingBottomSheet.RoundedCornerButton

@Composable
fun ShowAddWidgetScreen(widgetInfoImage: Int?, widgetInfoText: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.plotline_background)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        widgetInfoImage?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = R.string.verify),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12))
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

        widgetInfoText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
                color = colorResource(id = R.color.black),
                fontFamily = FontFamily(Font(R.font.poppins_bold))
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

        // The button is always enabled, and each tap calls onClick again.
        RoundedCornerButton(
            onClick = onClick,
            textStr = stringResource(id = R.string.verify),
            enabled = true
        )
    }
}
