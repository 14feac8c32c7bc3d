package oc;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only of the loaded resource or of the failure; Glide still puts
 * the result into its target.
 */
public abstract class ImageLoadListener<T> implements RequestListener<T> {
    public abstract void onResourceReady(T resource);

    public abstract void onLoadFailed(GlideException e);

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
