package esign.handlers

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.torvenor.sdk.esign.R
import `in`.torvenor.sdk.esign.ui.EsignFragment

fun EsignFragment.showInstallProgressDialog() {
    progressDialog = MaterialAlertDialogBuilder(requireContext()).apply {
        setView(R.layout.dialog_for_waiting)
    }.create()
    // Clears progressDialog on dismiss, so it never keeps a closed dialog.
    progressDialog?.setOnDismissListener {
        progressDialog = null
    }
    progressDialog?.show()
}
