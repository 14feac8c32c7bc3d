package camera;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeView;

/** Runs the scanner's camera preview and its decoding. */
public final class CameraManager {
    public final BarcodeView preview;
    public final BarcodeCallback callback;

    public CameraManager(BarcodeView preview, BarcodeCallback callback) {
        this.preview = preview;
        this.callback = callback;
    }

    /** Shows the preview again and reads the next code it sees. */
    public void showCameraPreview() {
        preview.resume();
        preview.decodeSingle(callback);
    }
}
