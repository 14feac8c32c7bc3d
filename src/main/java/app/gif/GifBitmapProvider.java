package app.gif;

import app.gif.parse.GifDecoder;
import app.pool.ArrayPool;
import app.pool.BitmapPool;

/**
 * Holds the bitmap and array pools that the frame decoder draws from.
 */
public final class GifBitmapProvider implements GifDecoder.BitmapProvider {
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;

    public GifBitmapProvider(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
