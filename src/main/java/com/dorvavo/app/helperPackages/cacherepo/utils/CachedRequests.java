/*
 * Static entry points that each read one named cache file in the background, parse it with a Gson
 * type token and hand the result to a wrapper around the caller's listener. The BP config skips
 * the disk when ConfigRepository already holds it, and home page data also starts a network fetch
 * right after the cache read is queued. cacheResponse takes a Retrofit response, delivers a usable
 * body as ApiData and queues it for writing under the given file name, or otherwise reports an
 * ApiData event with no data.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import androidx.compose.ui.graphics.colorspace.m_2;

import app.cache.ErrorCategory;
import app.config.ConfigRepository;
import app.handler.ActionDispatcher;
import app.home.HomeRepository;
import app.home.callbacks.CallbackRouter;
import app.nach.callbacks.TaggedCallback;
import app.session.callback.SessionListener;
import app.ui.actions.RetryClickListener;

import com.dorvavo.app.appUseCases.home.presenters.MessagesResponseListener;
import com.dorvavo.app.appUseCases.home.presenters.StaticDataResponseListener;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import retrofit2.Response;

public final class CachedRequests {
    public static void loadMerchantSettings(SessionListener cacheResultCallback) {
        // The merchantsetting file is parsed with AlertsToken, so its JSON must match
        // ResponseListAlerts.
        FileCache.readCacheAsync("merchantsetting", new AlertsToken().getType(), new ActionDispatcher(cacheResultCallback, 7));
    }

    public static void loadBpConfig(SessionListener<BPConfigModel> cacheResultCallback) {
        BPConfigModel config = ConfigRepository.config;
        // An in-memory config wins: it is delivered as CachedData right away and no file read is
        // queued.
        if (config != null) {
            cacheResultCallback.deliver(config, ErrorCategory.CachedData);
            return;
        }

        // The anonymous subclass captures BPConfigModel as a full Type the same way the named
        // token classes do.
        Type type = new TypeToken<BPConfigModel>(){}.getType();
        FileCache.readCacheAsync("bp_config.json", type, new m_2(cacheResultCallback, 12));
    }

    public static void loadHomePageData(StaticDataResponseListener cacheResultCallback) {
        FileCache.readCacheAsync("homepagedata", new HomePageStaticDataToken().getType(), new RetryClickListener(cacheResultCallback, 12));
        // The fresh answer follows the cached one to the same listener, and is cached for the next start.
        HomeRepository.fetchHomePageData(new TaggedCallback(cacheResultCallback, 1), new ApiErrorCallback(cacheResultCallback));
    }

    public static void loadMessageWidget(MessagesResponseListener cacheResultCallback) {
        FileCache.readCacheAsync("message_widget", new MessagesToken().getType(), new RetryClickListener(cacheResultCallback, 12));
    }

    public static void loadMerchantInfo(SessionListener cacheResultCallback) {
        FileCache.readCacheAsync("merchantinfo", new MerchantUserDataToken().getType(), new CallbackRouter(cacheResultCallback, 8));
    }

    public static void cacheResponse(final SessionListener callback,
                                     final String fileName,
                                     Response response)
    {
        // A body is required besides success because both deliver and the cache write use it; a
        // successful response with a null body takes the failure branch.
        if (ResponseUtils.isSuccessful(response) && response.body() != null) {
            Object data = response.body();
            // The listener gets the data before the write is queued; the write then runs in the
            // background and its outcome is not reported back.
            callback.deliver(data, ErrorCategory.ApiData);

            FileCache.writeCacheAsync(data, fileName);
        } else {
            Throwable error = new Throwable("Invalid response");
            callback.onSessionEvent(ErrorCategory.ApiData);
        }
    }
}
