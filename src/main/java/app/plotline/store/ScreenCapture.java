package app.plotline.store;

import android.graphics.Bitmap;

/** A copy of the screen's pixels; null when the copy failed. */
public final class ScreenCapture {
    public interface Callback {
        void captureElements(Bitmap bitmap);
    }
}
