/*
 * Handles the signing activity's result. On RESULT_OK it posts the signedResponse extra, or null,
 * to the web content. On RESULT_CANCELED it closes the fragment with code -1000 and the view
 * model's URL. Any other result code does nothing.
 */
package esign.handlers

import activityresult.ResultListener
import android.app.Activity
import androidx.activity.result.ActivityResult
import `in`.torvenor.sdk.esign.ui.EsignFragment

class SignResultHandler (val fragment: EsignFragment): ResultListener {
    override fun onActivityResult(activityResult: ActivityResult) {
        val result = activityResult
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("signedResponse")?.let {
                fragment.postEventToWeb(it)
            } ?: fragment.postEventToWeb(null)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            val url = fragment.viewModel.getUrl(
                fragment.torvenorViewModel,
                fragment.requireContext()
            )
            fragment.close(
                -1000,
                "Signing cancelled",
                -1000,
                url
            )
        }
    }
}
