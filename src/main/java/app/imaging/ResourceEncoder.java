package app.imaging;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for writing the data of a {@link Resource} to a file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} to use with the given options.
     *
     * @param options The options to apply.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
