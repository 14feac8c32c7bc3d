/*
 * Posts XML from the eSign activity result to the web content. On RESULT_OK it sends
 * ESIGN_ERROR_XML when the ERROR flag is true, otherwise ESIGN_RESPONSE_XML. Any other code sends
 * ESIGN_RESPONSE_XML or null.
 */
package esign.handlers

import activityresult.ResultListener
import android.app.Activity
import androidx.activity.result.ActivityResult
import `in`.torvenor.sdk.esign.ui.EsignFragment

class XmlResultHandler (val fragment: EsignFragment): ResultListener {
    override fun onActivityResult(activityResult: ActivityResult) {
        val result = activityResult
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                if (it.getBooleanExtra("ERROR", false))
                    it.getStringExtra("ESIGN_ERROR_XML")
                else
                    it.getStringExtra("ESIGN_RESPONSE_XML")
            }.let {
                fragment.postEventToWeb(it)
            }

        } else {
            result.data?.getStringExtra("ESIGN_RESPONSE_XML")?.let {
                fragment.postEventToWeb(it)
            } ?: fragment.postEventToWeb(null)
        }
    }
}
