/*
 * On a tap, records the download event. It then asks the fragment's listener to go to the order-QR
 * step when isOrderQr is set, or to the download-QR step otherwise.
 */
package app.handler;

import android.view.View;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import app.permission.QrStep;

public final class DownloadQrClickListener implements View.OnClickListener {
    public final FragmentOrderQrStatus fragment;
    /**
     * Fixed at construction, so one listener instance always redirects to the same step.
     */
    public final boolean isOrderQr;

    public DownloadQrClickListener(
            FragmentOrderQrStatus fragment,
            boolean isOrderQr
    ) {
        this.fragment = fragment;
        this.isOrderQr = isOrderQr;
    }

    @Override
    public final void onClick(View view) {
        fragment.recordEvent("qrorderopen_download_digital_qr_cicked");
        QrStep qrStep = isOrderQr ? QrStep.ORDER_QR : QrStep.DOWNLOAD_QR;
        fragment.listener.redirectTo(qrStep);
    }
}
