package androidx.compose.ui.graphics.colorspace;

import api.callback.ErrorListener;
import api.response.ApiError;
import api.response.ApiResponse;
import app.cache.ErrorCategory;
import app.session.callback.SessionListener;
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;
import listeners.ResponseListener;

/**
 * The app's merged callback on a session listener (b) for the merchant info fetched from the
 * server: kind 10 hands the answer on and keeps a successful one as the "merchantinfo" cache; kind
 * 5 tells the listener the fetch failed.
 */
public final class MerchantInfoFetchCallback implements ResponseListener, ErrorListener {
    public final Object b;
    public final int kind;

    public MerchantInfoFetchCallback(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object response) {
        ((SessionListener<Object>) b).deliver(response, ErrorCategory.ApiData);
        if (response != null && ((ApiResponse<?>) response).isSuccess()) {
            FileCache.writeCacheAsync(response, "merchantinfo");
        }
    }

    @Override
    public void onError(ApiError error, String message) {
        ((SessionListener<?>) b).onSessionEvent(ErrorCategory.ApiData);
    }
}
