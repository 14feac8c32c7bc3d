package dialog

import android.widget.Button
import androidx.fragment.app.Fragment
import com.dorvavo.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet that asks for the location permission before a QR order. Its button hands the denial
 * to the fragment (which asks again or opens the app's settings); cancelling it closes it.
 */
class OrderQrBottomSheetDialog(fragment: Fragment) : BottomSheetDialog(fragment.requireContext()) {

    interface Listener {
        fun onPermissionDenied()
        fun onBottomSheetClosed()
    }

    val actionButton: Button

    init {
        setContentView(R.layout.bottom_sheet_order_qr_location)
        actionButton = findViewById(R.id.button_action)!!
        val listener = fragment as Listener
        actionButton.setOnClickListener {
            dismiss()
            listener.onPermissionDenied()
        }
        setOnCancelListener { listener.onBottomSheetClosed() }
    }
}
