/*
 * Builds and shows the RD service download dialog and stores it in the fragment's alertDialog. Its
 * message depends on whether the configured environment is PRODUCTION, and its positive button
 * passes the fragment to DownloadRdDialogListener.
 */
package esign.handlers

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.torvenor.sdk.esign.R
import `in`.torvenor.sdk.esign.ui.EsignFragment
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment

fun EsignFragment.showDownloadRdServiceDialog() {
    alertDialog =
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.download_rd)
            setMessage(if (torvenorViewModel.config.environment == TorvenorEnvironment.PRODUCTION) R.string.rd_service_msg_prod else R.string.rd_service_msg)
            setPositiveButton(R.string.download_rd, DownloadRdDialogListener(this@showDownloadRdServiceDialog))
        }.show()
}
