package app.callbacks;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.camera.CameraParametersCallback;

/**
 * Holds a zoom level and offset; ZoomCycleClickListener passes levels 1 to 4 with offset 0.
 */
public final class ScanZoomParams implements CameraParametersCallback {
    public final int _zoom;
    public final int offset;

    public ScanZoomParams(int zoom, int offset){
        this._zoom = zoom;
        this.offset = offset;
    }

    /**
     * Level 1 is no zoom and level 4 the camera's largest; the levels between are spread evenly.
     */
    @Override
    public Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
        if (parameters.isZoomSupported()) {
            int max = parameters.getMaxZoom();
            parameters.setZoom(Math.min(max, max * (_zoom - 1) / 3 + offset));
        }
        return parameters;
    }
}
