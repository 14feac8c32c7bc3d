package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scanner's zoom button steps through four levels, from no zoom to the camera's largest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanZoomParamsTest {

    private int zoomAt(int level, Camera.Parameters parameters) {
        return new ScanZoomParams(level, 0).changeCameraParameters(parameters).getZoom();
    }

    @Test
    public void levelsOneToFourSpreadOverTheCamerasZoomRange() {
        Camera.Parameters parameters = Camera.open().getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        assertEquals(0, zoomAt(1, parameters));
        assertEquals(10, zoomAt(2, parameters));
        assertEquals(30, zoomAt(4, parameters));
    }

    @Test
    public void aCameraWithoutZoomIsLeftAlone() {
        Camera.Parameters parameters = Camera.open().getParameters();
        parameters.set("zoom-supported", "false");
        parameters.set("max-zoom", "30");
        parameters.set("zoom", "0");
        assertEquals(0, zoomAt(4, parameters));
    }
}
