package dialog

import android.app.Dialog
import androidx.fragment.app.Fragment

/** The dialog of the QR order's map step, which the fragment closes once the merchant answers. */
class OrderQrDialog(@JvmField val host: Fragment) : Dialog(host.requireContext()) {

    interface Listener

    companion object {
        const val initMarker = 0
    }
}
