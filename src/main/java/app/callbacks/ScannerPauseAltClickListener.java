package app.callbacks;

import android.view.View;

import com.dorvavo.app.appUseCases.home.activities.CustomScannerActivity;

/**
 * Each click turns the torch off through the activity's barcodeView, the same call ScannerPauseClickListener
 * makes.
 */
public final class ScannerPauseAltClickListener implements View.OnClickListener {
    public final CustomScannerActivity _activity;

    public ScannerPauseAltClickListener(final CustomScannerActivity activity) {
        _activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _activity.barcodeView.setTorchOff();
    }
}
