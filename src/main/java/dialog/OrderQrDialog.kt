package dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.handlers.SwitchClickListener
import app.ui.handlers.SwitchClickListener2
import com.dorvavo.app.R

/** The dialog of the QR order's map step, which the fragment closes once the merchant answers. */
class OrderQrDialog(@JvmField val host: Fragment) : Dialog(host.requireContext()) {

    init {
        setContentView(R.layout.dialog_order_qr)
        findViewById<View>(R.id.button_yes).setOnClickListener(SwitchClickListener(this, 3))
        findViewById<View>(R.id.button_no).setOnClickListener(SwitchClickListener2(this, 4))
    }

    interface Listener

    companion object {
        const val initMarker = 0
    }
}
