package app.callbacks;

import rf.g_2;

/**
 * Holds a zoom level and offset; ZoomCycleClickListener passes levels 1 to 4 with offset 0.
 */
public final class ScanZoomParams implements g_2 {
    public final int _zoom;
    public final int offset;

    public ScanZoomParams(int zoom, int offset){
        this._zoom = zoom;
        this.offset = offset;
    }
}
