/*
 * Holds two prebuilt composable states for the SIM binding sheet, success and in-progress. Each
 * passes a title, a subtitle, a raw animation resource and a boolean flag to
 * SimBindingStateScreen.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvavo.app2.R

internal val simVerifiedContent: @Composable () -> Unit = {
    SimBindingStateScreen(
        stringResource(R.string.sim_verified_successfully),
        stringResource(R.string.ready_to_recharge),
        R.raw.success_lottie,
        false
    )
}

internal val verifyingSimContent: @Composable () -> Unit = {
    SimBindingStateScreen(
        stringResource(R.string.verifying_sim),
        stringResource(R.string.do_not_press_back_button),
        R.raw.loader_lottie,
        true
    )
}
