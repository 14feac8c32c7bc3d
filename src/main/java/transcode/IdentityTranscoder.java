package transcode;

import app.imaging.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple {@link Transcoder} that
 * returns the original resource that was passed in.
 *
 * @param <Z> The type of the resource.
 */
public final class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    /**
     * One shared instance can serve every type, because transcode keeps no state and returns its
     * input.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override
    public final Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
