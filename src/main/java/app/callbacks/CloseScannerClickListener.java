/*
 * Click listener bound to one CustomScannerActivity at construction; any click on the view it is
 * attached to finishes that activity.
 */
package app.callbacks;

import android.view.View;

import com.dorvavo.app.appUseCases.home.activities.CustomScannerActivity;

public final class CloseScannerClickListener implements View.OnClickListener {
    public final CustomScannerActivity _activity;

    public CloseScannerClickListener(final CustomScannerActivity activity) {
        this._activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this._activity.finish();
    }
}
