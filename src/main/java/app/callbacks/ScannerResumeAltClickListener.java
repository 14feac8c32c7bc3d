package app.callbacks;

import android.view.View;

import com.dorvavo.app.appUseCases.home.activities.CustomScannerActivity;

/**
 * Each click turns the torch on through the activity's barcodeView, the same call ScannerResumeClickListener
 * makes.
 */
public final class ScannerResumeAltClickListener implements View.OnClickListener {
    public final CustomScannerActivity _activity;

    public ScannerResumeAltClickListener(final CustomScannerActivity activity) {
        this._activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _activity.barcodeView.setTorchOn();
    }
}
