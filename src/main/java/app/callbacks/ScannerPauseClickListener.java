package app.callbacks;

import android.view.View;

import com.dorvavo.app.appUseCases.home.activities.CustomScannerActivity;

/**
 * Each click turns the torch off through the activity's barcodeView, the same call ScannerPauseAltClickListener
 * makes.
 */
public final class ScannerPauseClickListener implements View.OnClickListener {
    public final CustomScannerActivity _activity;

    public ScannerPauseClickListener(final CustomScannerActivity activity) {
        _activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _activity.barcodeView.setTorchOff();

    }
}
