/*
 * Lazily creates and caches two shared Retrofit instances that differ only in timeouts. Both gzip
 * request bodies through GzipRequestInterceptor and use the base URL InsightsManager holds when
 * they are first built; later changes to that URL do not reach a cached instance. Scalar
 * converters are listed before Gson, so String bodies such as the JSON strings built in
 * PlotlineApi are sent as-is rather than re-encoded.
 */
package network2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import so.plotline.insights.InsightsManager;

public final class RetrofitClient {
    public static Retrofit defaultRetrofit = null;
    public static Retrofit longTimeoutRetrofit = null;

    /**
     * Uses 30-second connect, write and read timeouts for ordinary calls.
     */
    public static Retrofit getDefaultRetrofit() {
        if (defaultRetrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new GzipRequestInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
            defaultRetrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(InsightsManager.getInstance().baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return defaultRetrofit;
    }

    /**
     * Keeps a 30-second connect timeout but allows 120 seconds for writes and reads, for large
     * uploads and slow replies.
     */
    public static Retrofit getLongTimeoutRetrofit() {
        if (longTimeoutRetrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new GzipRequestInterceptor())
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS).build();
            longTimeoutRetrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(InsightsManager.getInstance().baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return longTimeoutRetrofit;
    }

}
