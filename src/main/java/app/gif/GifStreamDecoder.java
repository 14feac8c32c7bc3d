/*
 * Turns a GIF decoder object into a bitmap resource holding its next frame, using the given bitmap
 * pool for that resource.
 */
package app.gif;

import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import app.imaging.Options;
import app.imaging.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifStreamDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public GifStreamDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(Object obj, Options config2) throws IOException {
        // Accepts every input without checking its type, so a caller must only pass a GifDecoder.
        return true;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options config2) throws IOException {
        // The input is cast to GifDecoder, so any other type throws ClassCastException; each call
        // returns whatever frame the decoder produces next.
        return BitmapResource.obtain(((GifDecoder) obj).getNextFrame(), this.bitmapPool);
    }
}
