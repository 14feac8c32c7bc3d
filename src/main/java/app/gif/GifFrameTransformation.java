/*
 * Applies a bitmap transformation to a GIF by transforming its first frame and handing the
 * delegate and result to the frame loader. The drawable is changed in place and the same resource
 * is returned. Equality, hash code and digest all come from the delegate, so the cache treats two
 * wrappers of equal delegates as the same key.
 */
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import app.imaging.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

public final class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> delegate;

    public GifFrameTransformation(Transformation<Bitmap> transformation) {
        // A null delegate throws NullPointerException here, so every later method can use it
        // without a null check.
        if (transformation != null) {
            this.delegate = transformation;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GifFrameTransformation) {
            // Two wrappers are equal only when their delegates are equal, which keeps cache keys
            // consistent with hashCode and updateDigest.
            return this.delegate.equals(((GifFrameTransformation) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final Resource transform(GlideContext glideContext, Resource resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = Glide.a(glideContext).b;
        Bitmap bitmap = gifDrawable.state.frameLoader.firstFrame;
        // The first frame is wrapped so that the bitmap delegate can work on it as an ordinary
        // bitmap resource backed by the shared pool.
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Transformation<Bitmap> transformation = this.delegate;
        Resource transformed = transformation.transform(glideContext, bitmapResource, outWidth, outHeight);
        // If the delegate returned a new resource, the temporary wrapper around the untransformed
        // first frame is recycled; if it returned the same wrapper, that wrapper is kept because
        // it holds the result.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = (Bitmap) transformed.get();
        // The loader receives the delegate along with the transformed first frame, and the input
        // resource is returned unchanged as the result.
        gifDrawable.state.frameLoader.setFrameTransformation(transformation, transformedBitmap);
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
    }
}
