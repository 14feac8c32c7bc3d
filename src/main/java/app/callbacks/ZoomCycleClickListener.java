/*
 * Click listener that moves the scanner activity's shared pendingState to the next zoom level,
 * asks the open camera to apply it through ScanZoomParams, and then writes the level into
 * helpButton as a label such as "2x".
 */
package app.callbacks;

import android.view.View;

import com.dorvavo.app.appUseCases.home.activities.CustomScannerActivity;

import com.journeyapps.barcodescanner.Util;
import com.journeyapps.barcodescanner.camera.CameraInstance;

public final class ZoomCycleClickListener implements View.OnClickListener {
    public final CustomScannerActivity _activity;

    public ZoomCycleClickListener(final CustomScannerActivity activity) {
        _activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cycle the zoom level through 1..4
        _activity.pendingState = (_activity.pendingState + 1) % 4;
        // The modulo gives 0 after level 3 (3+1=4, 4%4=0), so 0 is mapped to 4; from 4 the sum is
        // 5 and 5%4 is 1. The cycle runs 1, 2, 3, 4, 1, and a starting value of 0 moves to 1.
        if(_activity.pendingState == 0)
            _activity.pendingState = 4;
        int i = _activity.pendingState;
        try
        {
            CameraInstance cameraInstance = _activity.barcodeView.getBarcodeView().getCameraInstance();
            // An offset of 0 applies the level exactly: with a maximum zoom of 30, level 2 gives
            // 30*1/3 = 10 and level 4 gives 30.
            ScanZoomParams params = new ScanZoomParams(i, 0);
            Util.validateMainThread();
            // The zoom task is queued only while the camera is open. Otherwise no zoom is sent, but
            // the label still changes.
            if(cameraInstance.isOpen()) {
                cameraInstance.changeCameraParameters(params);
            }
        }
        catch(Exception e)
        {
            // Any failure is caught here, such as validateMainThread throwing off the main thread.
            // The label below is still updated.
            e.printStackTrace();
        }

        _activity.helpButton.setText((new StringBuilder()).append(_activity.pendingState).append("x").toString());
    }
}
