package esign.handlers

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import `in`.torvenor.sdk.esign.ui.EsignFragment
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment

/**
 * The download button of the RD service dialog: opens the store page of the face RD app of the
 * environment and marks the capture as waiting for it, with the install progress shown, so that
 * the fragment resumes signing once the app is installed.
 */
class DownloadRdDialogListener(private val fragment: EsignFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val packageName = if (fragment.torvenorViewModel.config.environment == TorvenorEnvironment.PRODUCTION)
            "in.gov.uidai.facerd" else "in.gov.uidai.facerd.nonprod"
        fragment.esignStateViewModel.faceRdPending = true
        fragment.showInstallProgressDialog()
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
