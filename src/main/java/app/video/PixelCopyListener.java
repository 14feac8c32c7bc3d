/*
 * Receives the outcome of a PixelCopy request and hands the task either the bitmap the pixels were
 * copied into or null on failure.
 */
package app.video;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.misc.handlers.PlotlineSnapshotTask;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final PlotlineSnapshotTask callback;
    /**
     * Destination bitmap of the copy; its contents only mean something when the copy succeeds.
     */
    public final Bitmap bitmap;

    public PixelCopyListener(PlotlineSnapshotTask callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        PlotlineSnapshotTask cb = this.callback;
        // Any other result passes null, so the callback runs once either way.
        if (result == PixelCopy.SUCCESS) {
            cb.captureElements(this.bitmap);
        } else {
            cb.captureElements(null);
        }
    }
}
