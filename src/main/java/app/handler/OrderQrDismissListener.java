/*
 * Passes one of two event names to the order-QR map fragment's recordEvent when the dialog it
 * listens to is dismissed.
 */
package app.handler;

import android.content.DialogInterface;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import prefs.PreferenceStore;

public final class OrderQrDismissListener implements DialogInterface.OnDismissListener {

    public final FragmentOrderQrMap fragment;

    public OrderQrDismissListener(final FragmentOrderQrMap fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        final String orderQrEvent = "orderqr_need_qr_closed";
        final String signupEvent = "signup_need_qr_closed";
        // The stored register_session flag decides the event, and it counts as false when absent.
        // True records the signup name; otherwise the order-QR name is recorded.
        fragment.recordEvent(PreferenceStore.getBoolean("register_session", false) ? signupEvent : orderQrEvent);
    }
}
