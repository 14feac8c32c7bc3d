package com.ixlatro.androidSDK.networking;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/** The survey SDK's calls to its server: the parameters posted as JSON, with the given headers. */
public final class EndpointImpl {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public final OkHttpClient client = new OkHttpClient();

    /** Makes the call on the caller's thread; the callback gets the body or the failure. */
    public static void post(EndpointCallback callback, EndpointImpl endpoint, String url, HashMap<String, String> headers,
                            HashMap<String, Object> params) {
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(new JSONObject(params).toString(), JSON));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = endpoint.client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            callback.onResponse(response.body().string());
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
