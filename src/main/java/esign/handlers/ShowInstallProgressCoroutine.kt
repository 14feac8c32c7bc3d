package esign.handlers

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.torvenor.sdk.esign.R
import `in`.torvenor.sdk.esign.ui.EsignFragment

fun EsignFragment.showInstallProgressDialog() {
    v0 = MaterialAlertDialogBuilder(requireContext()).apply {
        setView(R.layout.dialog_for_waiting)
    }.create()
    // Clears v0 on dismiss, so it never keeps a closed dialog.
    v0?.setOnDismissListener {
        v0 = null
    }
    v0?.show()
}
