package camera;

import android.hardware.Camera;

import java.util.List;

/** What the device's camera can do. */
public final class CameraChecker {

    /** True when the camera has a torch; a camera that could not be opened has none. */
    public static boolean isFlashSupported(Camera camera) {
        if (camera == null) return false;
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }
}
