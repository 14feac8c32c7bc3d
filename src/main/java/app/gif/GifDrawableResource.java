/*
 * Wraps a decoded GIF drawable as a cache resource. Size, first-frame preparation and recycling
 * all go through the drawable's frame loader, so this class and the loader share its state.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

import com.bumptech.glide.RequestManager;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final int getSize() {
        GifFrameLoader gifFrameLoader = ((GifDrawable) this.drawable).state.frameLoader;
        // Counts the decoder's own byte size plus the first frame's size, so the reported size
        // grows with both the buffers and the frame bitmap.
        return gifFrameLoader.decoder.getByteSize() + gifFrameLoader.firstFrameSize;
    }

    @Override
    public final void initialize() {
        ((GifDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
    }

    @Override
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final void recycle() {
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.stop();
        gifDrawable.isRecycled = true;
        GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
        gifFrameLoader.pendingFrames.clear();
        Bitmap bitmap = gifFrameLoader.firstFrame;
        // The first frame is returned to the bitmap pool and the field is nulled, so a second
        // recycle cannot put the same bitmap into the pool twice.
        if (bitmap != null) {
            gifFrameLoader.bitmapPool.put(bitmap);
            gifFrameLoader.firstFrame = null;
        }
        gifFrameLoader.isLoading = false;
        GifFrameLoader.FrameTarget frameTarget = gifFrameLoader.loadingTarget;
        RequestManager requestManager = gifFrameLoader.requestManager;
        // Each of the three frame targets is cleared only if it exists and is then nulled. This
        // makes a repeat call skip them, and the decoder is cleared only after its targets are
        // released.
        if (frameTarget != null) {
            requestManager.clear(frameTarget);
            gifFrameLoader.loadingTarget = null;
        }
        GifFrameLoader.FrameTarget frameTarget2 = gifFrameLoader.nextTarget;
        if (frameTarget2 != null) {
            requestManager.clear(frameTarget2);
            gifFrameLoader.nextTarget = null;
        }
        GifFrameLoader.FrameTarget frameTarget3 = gifFrameLoader.pendingTarget;
        if (frameTarget3 != null) {
            requestManager.clear(frameTarget3);
            gifFrameLoader.pendingTarget = null;
        }
        gifFrameLoader.decoder.clear();
        gifFrameLoader.isRecycled = true;
    }
}
