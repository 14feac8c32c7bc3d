/*
 * Turns a UPI activity result into a status for the web content, whatever the result code. It
 * starts from failure code 1104 and switches to 1103 with success only when the response extra is
 * present, e0_2.k returns without throwing, and the transaction status ordinal is 1.
 */
package esign.handlers

import activityresult.ResultListener
import androidx.activity.e0_2
import androidx.activity.result.ActivityResult
import `in`.torvenor.sdk.esign.ui.EsignFragment

class UpiResultHandler (val fragment: EsignFragment): ResultListener {
    override fun onActivityResult(activityResult: ActivityResult) {
        val result = activityResult
        var errorCode = 1104
        var resultMessage = "UPI authentication failure"
        var isSuccess = false
        result.data?.getStringExtra("response")?.let {
            try {
                val upiResponse = e0_2.k(it)
                // The second transaction status value means the mandate was created
                if (upiResponse.transactionStatus.ordinal == 1) {
                    errorCode = 1103
                    resultMessage = "Mandate created successfully"
                    isSuccess = true
                }
            } catch (e: Exception) {
                // Ignore the exception here
            }
        }

        fragment.sendStatusToWeb(errorCode, resultMessage, isSuccess)
    }
}
