package app.imaging;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding data into a {@link Resource}.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Decodes the given source.
     *
     * @param source The data to decode the resource from.
     * @param width The ideal width of the resource.
     * @param height The ideal height of the resource.
     * @param options A set of options to apply to this operation.
     */
    Resource<Z> decode(T source, int width, int height,
            Options options) throws IOException;

    /**
     * Returns whether the given source can be decoded.
     *
     * @param source The data to decode the resource from.
     * @param options A set of options to apply to this operation.
     */
    boolean handles(T source, Options options)
            throws IOException;
}
