/*
 * Transcoder that picks a delegate by drawable type. A BitmapDrawable's bitmap is wrapped as a
 * resource using the bitmap pool and passed to the first transcoder. A GifDrawable resource goes
 * unchanged to the third transcoder. Any other drawable yields null.
 */
package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.imaging.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import bitmaps.BitmapResourceFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableTranscoder implements Transcoder {

    /**
     * The fields are typed Object and cast where they are used: method and drawableTranscoder to
     * Transcoder, and options to BitmapPool.
     */
    public Object method;
    public Object options;
    public Object drawableTranscoder;

    public DrawableTranscoder(Transcoder method, BitmapPool options, Transcoder drawableTranscoder) {
        this.method = method;
        this.options = options;
        this.drawableTranscoder = drawableTranscoder;
    }

    // Bitmap drawables go through the bitmap transcoder, GIF drawables through the other one.
    @Override
    public final Resource transcode(final Resource resource, final Options config) {
        Drawable drawable = (Drawable) resource.get();
        Resource result = null;
        if (drawable instanceof BitmapDrawable) {
            result = ((Transcoder) method).transcode(BitmapResourceFactory.wrap(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) options), config);
        } else if (drawable instanceof GifDrawable) {
            result = ((Transcoder) drawableTranscoder).transcode(resource, config);
        }
        return result;
    }

    /**
     * Leaves all three public fields null, so they must be set before transcode receives a bitmap
     * or GIF drawable.
     */
    public DrawableTranscoder() {}
}
