package loaders;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.imaging.Options;

import java.io.File;
import java.io.InputStream;

/**
 * An implementation of {@link DataLoader} for string models that turns file paths and URI strings
 * into {@link Uri}s and hands them to a loader for {@link Uri}s.
 *
 * @param <Data> The type of data that will be loaded for this model.
 */
public final class PathLoader<Data> implements DataLoader<String, Data> {
    public final DataLoader<Uri, Data> uriLoader;

    @SuppressWarnings("unused")
    public PathLoader(DataLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Turns the string into a Uri and delegates. For example, "img/a.png" parses with no scheme
     * and becomes a file URI. Returns null for an empty path or for a URI the wrapped loader does
     * not handle.
     */
    @Override
    public LoadData<Data> buildLoadData(
            @NonNull String path,
            int width,
            int height,
            @NonNull Options options) {
        Uri uri;
        if (TextUtils.isEmpty(path)) {
            uri = null;
        } else if (path.charAt(0) == '/') {
            uri = Uri.fromFile(new File(path));
        } else {
            uri = Uri.parse(path);
            if (uri.getScheme() == null) {
                File file = new File(path);
                uri = Uri.fromFile(file);
            }
        }

        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }

        return uriLoader.buildLoadData(uri, width, height, options);
    }

    /**
     * Claims every string. The real check happens in buildLoadData, which can still return null.
     */
    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    /**
     * Factory for loading {@link InputStream}s from string paths.
     */
    public static final class InputStreamFactory
            implements NetworkErrorHandler<String, InputStream> {
        /**
         * Each factory wraps the registry's Uri loader for the same data type.
         */
        @NonNull
        @Override
        public DataLoader<String, InputStream> build(@NonNull LoaderRegistry multiFactory) {
            return new PathLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from string paths.
     */
    public static final class ParcelFileDescriptorFactory
            implements NetworkErrorHandler<String, ParcelFileDescriptor> {
        @NonNull
        @Override
        public DataLoader<String, ParcelFileDescriptor> build(@NonNull LoaderRegistry multiFactory) {
            return new PathLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from string paths.
     */
    @SuppressWarnings("unused")
    public static final class AssetFileDescriptorFactory
            implements NetworkErrorHandler<String, AssetFileDescriptor> {
        @NonNull
        @Override
        public DataLoader<String, AssetFileDescriptor> build(@NonNull LoaderRegistry multiFactory) {
            return new PathLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }
}
