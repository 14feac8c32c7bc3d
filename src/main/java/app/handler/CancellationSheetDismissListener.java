/*
 * Passes a fixed event name to the order-QR status fragment's recordEvent each time the dialog it
 * listens to is dismissed.
 */
package app.handler;

import android.content.DialogInterface;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;

public final class CancellationSheetDismissListener implements DialogInterface.OnDismissListener {

    public final FragmentOrderQrStatus fragment;

    public CancellationSheetDismissListener(FragmentOrderQrStatus fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The dismiss callback runs for every way the dialog closes, so this event is recorded for
        // each of them.
        fragment.recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_outside_clicked");
    }
}
