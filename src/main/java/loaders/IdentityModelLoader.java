/*
 * Serves a model as its own loaded data. buildLoadData pairs an ObjectCacheKey built on the model
 * with a DirectDataFetcher that passes the same object straight to the callback. handles accepts
 * every model. The factory always returns one shared INSTANCE, cast to the requested types.
 */
package loaders;

import androidx.annotation.NonNull;

import app.imaging.Options;
import app.imaging.DataOrigin;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public final class IdentityModelLoader<Model>
        implements DataLoader<Model, Model> {

    /**
     * The loader keeps no state, so this one instance serves every model type through unchecked
     * casts.
     */
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                              @NonNull Options options) {
        return new LoadData<>(new cachekey.ObjectCacheKey(model), new DirectDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Always true, so this loader claims every model it is offered.
        return true;
    }

    public static final class DirectDataFetcher<Model> implements DataFetcher<Model> {

        public final Model model;

        public DirectDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // The data is delivered at once on the calling thread, so cancel and cleanup have
            // nothing to stop or release.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public DataOrigin getDataSource() {
            // Reports LOCAL because the data is the in-memory model and nothing is fetched.
            return DataOrigin.LOCAL;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> getDataClass() {
            // Returns the model's runtime class; for example, a String model gives String.class,
            // not a declared supertype.
            return (Class<Model>) model.getClass();
        }
    }

    public static final class IdentityModelLoaderFactory<Model>
            implements NetworkErrorHandler<Model, Model> {

        public static final IdentityModelLoaderFactory<?> INSTANCE =
                new IdentityModelLoaderFactory<>();

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public DataLoader<Model, Model> build(@NonNull LoaderRegistry multiFactory) {
            // The registry argument is ignored; every call returns the same shared loader.
            return (DataLoader<Model, Model>) IdentityModelLoader.INSTANCE;
        }
    }
}
