package app.imaging;

import com.bumptech.glide.GlideContext;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming {@link Resource}s.
 *
 * @param <T> The type of {@link Resource} that will be transformed.
 */
public interface Transformation<T> extends CacheKey {
    /**
     * As a CacheKey, each transformation also writes its identity into cache digests.
     */
    Resource<T> transform(GlideContext context, Resource<T> resource,
            int outWidth, int outHeight);
}
