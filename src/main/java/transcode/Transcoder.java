package transcode;

import app.imaging.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for converting to one resource type to another.
 *
 * @param <Z> The type of the input resource.
 * @param <R> The type of the output resource.
 */
public interface Transcoder<Z, R> {
    /**
     * Converts the given resource into a resource of the output type.
     *
     * @param toTranscode The resource to transcode.
     * @param options     The configuration options.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
